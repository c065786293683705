package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindSinaActionObserver {
    public void handle(boolean isBack);
}
