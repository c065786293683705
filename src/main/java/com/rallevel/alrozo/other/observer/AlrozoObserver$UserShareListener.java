package com.rallevel.alrozo.other.observer;

//返回分享的总类
public interface AlrozoObserver$UserShareListener {
    public void handle(boolean isBack);
}
