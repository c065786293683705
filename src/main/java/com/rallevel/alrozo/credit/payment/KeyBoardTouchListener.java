/*
 * On each touch, builds a new KeyBoardManager for the payment password field. Returning false lets
 * the field still handle the touch itself.
 */
package com.rallevel.alrozo.credit.payment;

import android.view.MotionEvent;
import android.view.View;

import com.rallevel.alrozo.other.manager.KeyBoardManager;

class KeyBoardTouchListener implements View.OnTouchListener {
    final CreditPaymentActivity activity;

    KeyBoardTouchListener(CreditPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        new KeyBoardManager(this.activity, this.activity, activity.payPwdInput, false);
        return false;
    }
}
