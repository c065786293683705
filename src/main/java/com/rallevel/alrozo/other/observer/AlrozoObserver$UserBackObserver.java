package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBackObserver {
    public void handle();
}
