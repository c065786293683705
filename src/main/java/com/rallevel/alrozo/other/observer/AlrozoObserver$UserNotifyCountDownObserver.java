package com.rallevel.alrozo.other.observer;

// 倒计时通知
public interface AlrozoObserver$UserNotifyCountDownObserver {
    public void handle(String callBackString);
}
