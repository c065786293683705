package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$PeepTencentObserver {
    public void handle();
}
