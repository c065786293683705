package com.rallevel.alrozo.other.observer;

//分享到微博的回调
public interface AlrozoObserver$UserShareToSinaObserver {
    public void handle(boolean isBack);
}
