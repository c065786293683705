/*
 * Callback that CreditLimitHelper runs once credit and freeze are both nonzero.
 */
package com.rallevel.alrozo.utils;

public interface HandleCallback {

    void handle();
}
