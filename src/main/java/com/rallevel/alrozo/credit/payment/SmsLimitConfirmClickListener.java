/*
 * Button listener for the dialog shown after a failed send once the count reaches 5; its onClick
 * takes no action.
 */
package com.rallevel.alrozo.credit.payment;

import android.view.View;

class SmsLimitConfirmClickListener implements android.view.View.OnClickListener {
    final SmsCodeObserver observer;

    SmsLimitConfirmClickListener(SmsCodeObserver smscodeobserver) {
        observer = smscodeobserver;
    }

    public void onClick(View view) {
    }
}
