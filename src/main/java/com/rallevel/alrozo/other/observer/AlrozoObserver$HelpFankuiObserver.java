package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$HelpFankuiObserver {
    public void handle(int type);
}
