package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$MenuIsBackObserver {
    public void handle(boolean isBack);
}
