/*
 * Each touch replaces the activity's keyBoardManager with a new one bound to verifyCodeInput and
 * shows it. The shared field therefore follows whichever input was touched last.
 */
package com.rallevel.alrozo.credit.payment;

import android.view.MotionEvent;
import android.view.View;

import com.rallevel.alrozo.other.manager.KeyBoardManager;

class PayPwdKeyboardTouchListener implements android.view.View.OnTouchListener {
    final FindPayPwdActivity activity;

    PayPwdKeyboardTouchListener(FindPayPwdActivity findpaypwdactivity) {
        activity = findpaypwdactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.keyBoardManager = new KeyBoardManager(activity, activity.context, activity.verifyCodeInput, false);
        activity.keyBoardManager.showKeyboard();
        // Returning false lets the view go on handling the touch.
        return false;
    }
}
