package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$NetIpObserver {
    public void handle(String ip,boolean isNetChange);
}
