/*
 * When the pay-password step reports a result, shows the returned string as a toast and then
 * finishes FindPayPwdActivity, whatever the string says.
 */
package com.rallevel.alrozo.credit.payment;

import com.rallevel.alrozo.credit.payment.password.PayPasswordCallback;
import com.rallevel.alrozo.other.utils.ToastUtils;

class FinishOnResultCallback implements PayPasswordCallback {
    final FindPayPwdActivity activity;

    FinishOnResultCallback(FindPayPwdActivity findpaypwdactivity) {
        activity = findpaypwdactivity;
    }

    @Override
    public void onResult(String s) {
        ToastUtils.showToast(activity, s);
        activity.finish();
    }
}
