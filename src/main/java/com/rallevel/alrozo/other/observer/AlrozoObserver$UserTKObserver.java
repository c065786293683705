package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserTKObserver {
    public void handle();
}
