package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$FriendBonuseObserver {
    public void handle();
}
