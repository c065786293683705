package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserShareToTencentListener {
    public void handle(boolean isBack);
}
