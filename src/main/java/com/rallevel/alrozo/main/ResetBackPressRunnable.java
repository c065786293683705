/*
 * Clears MainActivity's back-press flag when run; handleBackPress posts it 2500 ms after the first
 * press.
 */
package com.rallevel.alrozo.main;

class ResetBackPressRunnable implements Runnable {

    final MainActivity activity;

    ResetBackPressRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }

}
