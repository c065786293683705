package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindTaobaoObserver {
    public void handle(boolean isBack);
}
