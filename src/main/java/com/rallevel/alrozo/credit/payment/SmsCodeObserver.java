/*
 * Handles SMS-code send results for CreditPaymentActivity. It picks a 30-second countdown, a toast
 * or a one-button dialog, based on the success flag and the returned send count. A null response
 * is ignored.
 */
package com.rallevel.alrozo.credit.payment;

import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponseData;
import com.rallevel.alrozo.other.manager.AppSendSmsManager;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class SmsCodeObserver implements AppSendSmsManager.UserSendSmsObserver {
    final CreditPaymentActivity activity;

    SmsCodeObserver(CreditPaymentActivity creditpaymentactivity) {
        activity = creditpaymentactivity;
    }

    public void handle(GrszSendSMSCodeResponse grszsendsmscoderesponse) {
        if (grszsendsmscoderesponse != null) {
            int i = grszsendsmscoderesponse.getSuccessful();
            GrszSendSMSCodeResponseData grszsendsmscoderesponsedata = grszsendsmscoderesponse.getData();
            if (i == 1) {
                // On success, a count of 3 starts the countdown. A count of 5 or more, or missing
                // data, shows the error description in a dialog instead.
                if (grszsendsmscoderesponsedata == null || grszsendsmscoderesponsedata.getCount() >= 5) {
                    DialogUtils.showOneBtnDialog(activity, grszsendsmscoderesponse.getErrorDescription(), "\u786E\u5B9A", new SmsConfirmClickListener(this));
                } else {
                    activity.startCountdown(30L);
                }
            } else if (grszsendsmscoderesponsedata == null || grszsendsmscoderesponsedata.getCount() < 5) {
                ToastUtils.showToast(activity, grszsendsmscoderesponse.getErrorDescription());
            } else {
                DialogUtils.showOneBtnDialog(activity, grszsendsmscoderesponse.getErrorDescription(), "\u786E\u5B9A", new SmsLimitConfirmClickListener(this));
            }
        }
    }
}
