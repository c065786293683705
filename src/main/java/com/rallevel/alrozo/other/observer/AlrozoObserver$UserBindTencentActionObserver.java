package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindTencentActionObserver {
    public void handle(boolean isBack);
}
