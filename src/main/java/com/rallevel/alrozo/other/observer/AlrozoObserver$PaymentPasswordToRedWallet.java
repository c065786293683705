package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$PaymentPasswordToRedWallet {
    public void handle(boolean is);
}
