package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserCloseIdentifyPageObserver {
    public void handle();
}
