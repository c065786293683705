package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserRefreshH5PageByStateObserver {
    public void handle(String callBackString);
}
