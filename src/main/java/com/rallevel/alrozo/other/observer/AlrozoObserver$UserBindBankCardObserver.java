package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindBankCardObserver {
    public void handle(boolean isBind);
}
