package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindBankCardActionObserver {
    public void handle(boolean isBack);
}
