package com.rallevel.alrozo.other.observer;

//分享到微信的回调
public interface AlrozoObserver$UserShareToWXListener {
    public void handle(boolean isBack);
}
