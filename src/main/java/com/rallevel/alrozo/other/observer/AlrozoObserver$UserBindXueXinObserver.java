package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindXueXinObserver {
    public void handle(boolean isBind);
}
