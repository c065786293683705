package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$RefreshPageObserver {
    public void handle();
}
