package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserPromoteReqObserver {
    public void handle();
}
