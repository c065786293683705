package com.rallevel.alrozo.other.observer;

//手机号存在
public interface AlrozoObserver$UserMobileExistObserver {
    public void handle();
}
