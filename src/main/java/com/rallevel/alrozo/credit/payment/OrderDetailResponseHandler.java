/*
 * Drives CreditPaymentActivity's loading, content and error views from the order detail request.
 * onStart shows the loading state, and connection or request failures fall back to the error view.
 * A reply is parsed from its string form with Gson.
 */
package com.rallevel.alrozo.credit.payment;

import com.google.gson.Gson;
import com.rallevel.alrozo.other.api.creditpay.OrderDetailResult;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class OrderDetailResponseHandler extends ResponseHandler {
    final CreditPaymentActivity activity;

    OrderDetailResponseHandler(CreditPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBadConnected() {
        super.onBadConnected();
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, "网络连接失败~");
        this.activity.showErrorView();
    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
        this.activity.closeLoading();
        this.activity.showErrorView();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showLoadingView();
        this.activity.showLoading("");
    }

    @Override
    public void onSuccess(Object responseObject) {
        super.onSuccess(responseObject);
        this.activity.closeLoading();
        if (responseObject != null) {
            Gson gson = new Gson();
            OrderDetailResult data = gson.fromJson(String.valueOf(responseObject), OrderDetailResult.class);
            // Only a successful value of exactly "1" counts. Binding must come before
            // loadConsumeIndex, because bindOrderDetail stores the investor id that the consume
            // index request reads.
            if ("1".equals(data.getSuccessful())) {
                this.activity.showContentView();
                this.activity.bindOrderDetail(data.getData());
                this.activity.loadConsumeIndex();
            } else {
                // A server rejection shows the server's description and the error view, and
                // clicking the error view reloads the order detail.
                ToastUtils.showToast(this.activity, data.getErrorDescription());
                this.activity.showErrorView();
            }
        } else {
            ToastUtils.showToast(this.activity, "网络连接失败~");
            this.activity.showErrorView();
        }

    }
}
