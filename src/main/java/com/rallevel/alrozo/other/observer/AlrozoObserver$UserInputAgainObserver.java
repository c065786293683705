package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserInputAgainObserver {
    public void handle();
}
