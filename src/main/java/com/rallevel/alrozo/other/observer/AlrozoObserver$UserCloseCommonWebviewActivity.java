package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserCloseCommonWebviewActivity {
    public void handle();
}
