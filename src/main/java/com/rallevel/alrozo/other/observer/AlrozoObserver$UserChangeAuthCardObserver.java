package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserChangeAuthCardObserver {
    public void handle();
}
