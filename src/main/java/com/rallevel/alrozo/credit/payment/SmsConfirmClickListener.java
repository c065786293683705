/*
 * Button listener for the dialog SmsCodeObserver shows after a successful send; it holds that
 * observer, and its onClick takes no action.
 */
package com.rallevel.alrozo.credit.payment;

import android.view.View;

class SmsConfirmClickListener implements android.view.View.OnClickListener {
    final SmsCodeObserver observer;

    SmsConfirmClickListener(SmsCodeObserver smscodeobserver) {
        observer = smscodeobserver;
    }

    public void onClick(View view) {
    }
}
