package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserReceveMsgObserver {
    public void handle(boolean isHasMessage,int num);
}
