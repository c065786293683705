package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$PopSinaInviteDialogObserver {
    public void handle();
}
