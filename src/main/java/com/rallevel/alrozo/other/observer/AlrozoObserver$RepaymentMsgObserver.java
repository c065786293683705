package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$RepaymentMsgObserver {
    public void handle();
}
