package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$SelectInterface {
    public void select(int position,String s);
}
