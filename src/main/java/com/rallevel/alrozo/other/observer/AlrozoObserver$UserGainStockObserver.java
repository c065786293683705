package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserGainStockObserver {
    public void handle();
}
