/*
 * Serves requests whose response body is not used. It shows the activity's loading indicator on
 * start and closes it when the request ends. It shows a fixed toast on a bad connection or a null
 * success payload.
 */
package com.rallevel.alrozo.credit.payment;

import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class EmptyResponseHandler extends ResponseHandler {
    final CreditPaymentActivity activity;

    EmptyResponseHandler(CreditPaymentActivity creditpaymentactivity) {
        super();
        activity = creditpaymentactivity;
    }

    public void onBadConnected() {
        super.onBadConnected();
        activity.closeLoading();
        ToastUtils.showToast(activity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25~");
    }

    public void onFailure(Exception exception) {
        super.onFailure(exception);
        activity.closeLoading();
    }

    public void onStart() {
        super.onStart();
        activity.showLoading("");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        activity.closeLoading();
        // A non-null payload needs no further handling, so it is ignored.
        if (obj == null) {
            ToastUtils.showToast(activity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25~");
        }
    }
}
