package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserAuthContactObserver {
    public void handle();
}
