package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserShareToRenrenObserver {
    public void handle(boolean isBack);
}
