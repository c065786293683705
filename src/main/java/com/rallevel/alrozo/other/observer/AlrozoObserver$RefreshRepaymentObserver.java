package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$RefreshRepaymentObserver {
    public void handle();
}
