package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindTencentObserver {
    public void handle(boolean isBind);
}
