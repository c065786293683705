/*
 * Runs the get-code button's countdown in CreditPaymentActivity. Each tick writes the remaining
 * whole seconds into the activity's payType field, shows the seconds part and disables the button.
 * With one second left, or on finish, the button is re-enabled with its fixed label.
 */
package com.rallevel.alrozo.credit.payment;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {
    final CreditPaymentActivity activity;

    public SmsCountDownTimer(CreditPaymentActivity creditpaymentactivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = creditpaymentactivity;
    }

    public void onFinish() {
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates; for example, 29500 ms left gives payType 29, min 0 and sec
        // 29.
        activity.payType = (int) (millisUntilFinished / 1000L);
        int min = activity.payType / 60;
        int sec = activity.payType % 60;

        activity.submitButton.setText(String.format("\u8FD8\u5269%ds", new Object[]{Integer.valueOf(sec)}));
        activity.submitButton.setEnabled(false);
        if (sec == 1) {
            activity.submitButton.setEnabled(true);
            activity.submitButton.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
            // Cancelling through the activity at sec 1 ends the countdown one tick early, after
            // the button has already been restored.
            activity.cancelCountdown();
        }
    }
}
