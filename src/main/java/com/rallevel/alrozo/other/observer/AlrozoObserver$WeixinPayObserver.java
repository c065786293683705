package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$WeixinPayObserver {
    public void handle(boolean success);
}
