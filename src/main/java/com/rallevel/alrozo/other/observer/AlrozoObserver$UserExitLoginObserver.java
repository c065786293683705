package com.rallevel.alrozo.other.observer;

//退出登录的监测
public interface AlrozoObserver$UserExitLoginObserver {
    public void handle();
}
