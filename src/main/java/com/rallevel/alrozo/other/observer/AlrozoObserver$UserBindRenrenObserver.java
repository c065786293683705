package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindRenrenObserver {
    public void handle(boolean isBind);
}
