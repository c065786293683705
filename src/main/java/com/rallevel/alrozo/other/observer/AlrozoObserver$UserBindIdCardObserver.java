package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindIdCardObserver {
    /**
     * Takes an int, unlike the boolean flags of the other bind observers.
     */
    public void handle(int isBindCard);
}
