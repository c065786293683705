package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserRefreshSocialPageObserver {
    public void handle();
}
