package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$DisPlayBankCardObserver {
    public void handle(boolean isDisPlayBankLayout);
}
