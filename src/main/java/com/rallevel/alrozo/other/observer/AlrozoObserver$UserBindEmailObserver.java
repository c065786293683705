package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindEmailObserver {
    public void handle(boolean isBind);
}
