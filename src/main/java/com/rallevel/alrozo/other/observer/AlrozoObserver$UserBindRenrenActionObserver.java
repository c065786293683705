package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindRenrenActionObserver {
    public void handle(boolean isBack);
}
