package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$CheckIdCardExsitObserver {
    public void handle(boolean exisit);
}
