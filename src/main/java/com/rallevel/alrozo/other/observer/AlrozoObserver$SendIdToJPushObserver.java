package com.rallevel.alrozo.other.observer;

//发送id到服务器后回调
public interface AlrozoObserver$SendIdToJPushObserver {
    public void handle(boolean isExist);
}
