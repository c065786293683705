package com.rallevel.alrozo.other.observer;

// 更新手机号
public interface AlrozoObserver$UserUpdateMobileObserver {
    public void handle(String mobile);
}
