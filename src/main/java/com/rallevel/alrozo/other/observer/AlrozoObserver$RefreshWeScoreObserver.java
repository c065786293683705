package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$RefreshWeScoreObserver {
    public void handle();
}
