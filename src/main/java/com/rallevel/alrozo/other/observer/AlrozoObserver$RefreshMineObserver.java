package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$RefreshMineObserver {
    public void handle();
}
