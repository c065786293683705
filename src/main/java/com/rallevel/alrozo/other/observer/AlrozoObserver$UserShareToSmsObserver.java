package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserShareToSmsObserver {
    public void handle(boolean isBack);
}
