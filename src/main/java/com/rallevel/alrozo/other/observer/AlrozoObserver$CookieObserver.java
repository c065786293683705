package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$CookieObserver {
    public void handle();
}
