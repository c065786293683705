package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$DialogBackObserver {
    public void handle();
}
