package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$LocationObserver {
    public void handle(boolean islocaition);
}
