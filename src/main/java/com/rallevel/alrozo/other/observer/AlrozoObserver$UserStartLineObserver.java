package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserStartLineObserver {
    public void handle(boolean isStart);
}
