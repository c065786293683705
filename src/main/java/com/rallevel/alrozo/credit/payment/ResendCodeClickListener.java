/*
 * On click, asks FindPayPwdActivity to send the SMS code again through sendSmsCode(true).
 */
package com.rallevel.alrozo.credit.payment;

import android.view.View;

class ResendCodeClickListener implements android.view.View.OnClickListener {
    final FindPayPwdActivity activity;

    ResendCodeClickListener(FindPayPwdActivity findpaypwdactivity) {
        activity = findpaypwdactivity;
    }

    public void onClick(View view) {
        activity.sendSmsCode(true);
    }
}
