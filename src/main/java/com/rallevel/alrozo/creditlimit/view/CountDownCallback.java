/*
 * Finish callback that TopCountDownTimer triggers through CountDownHandler.
 */
package com.rallevel.alrozo.creditlimit.view;

public interface CountDownCallback {
    void countDown();
}
