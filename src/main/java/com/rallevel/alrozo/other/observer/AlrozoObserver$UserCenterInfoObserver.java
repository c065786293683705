package com.rallevel.alrozo.other.observer;

//confirming
public interface AlrozoObserver$UserCenterInfoObserver {
    public void handle(boolean isConfirming);
}
