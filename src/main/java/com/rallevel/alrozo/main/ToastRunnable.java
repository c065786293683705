/*
 * Carries a message to MainActivity.showToast when run; showToastDelayed posts it through a
 * Handler, and empty text shows nothing.
 */
package com.rallevel.alrozo.main;

class ToastRunnable implements Runnable {

    private final String message;
    final MainActivity activity;

    ToastRunnable(MainActivity mainActivity, String string) {
        this.activity = mainActivity;
        this.message = string;
    }

    @Override
    public void run() {
        this.activity.showToast(message);
    }

}
