package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$LoginStateObserver {
    public void handle(boolean isLogin);
}
