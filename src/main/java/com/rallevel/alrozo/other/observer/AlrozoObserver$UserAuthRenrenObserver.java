package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserAuthRenrenObserver {
    public void handle();
}
