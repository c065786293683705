/*
 * Handles the consume-index response for CreditPaymentActivity. It shows the loading indicator on
 * start and closes it on every outcome. A successful response fills the selected-card display with
 * bank, logo, card number and card id. It then toggles three views by isPayPwd: with 0, the
 * password hint and label show and the forgot-password link hides; any other value reverses this.
 * Failures show a toast with either the server's error description or a fixed message.
 */
package com.rallevel.alrozo.credit.payment;

import com.google.gson.Gson;
import com.rallevel.alrozo.other.api.creditpay.ConsumeIndexResult;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class ConsumeIndexHandler extends ResponseHandler {
    final CreditPaymentActivity activity;

    ConsumeIndexHandler(CreditPaymentActivity creditpaymentactivity) {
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
        if (obj != null) {
            ConsumeIndexResult consumeindexresult = new Gson().fromJson(String.valueOf(obj), ConsumeIndexResult.class);
            // The flag is compared as the string "1", so a null flag falls to the error toast
            // instead of throwing.
            if ("1".equals(consumeindexresult.getSuccessful())) {
                activity.showSelectedCard(consumeindexresult.getData().getCardBank(), consumeindexresult.getData().getLogoUrl(), consumeindexresult.getData().getCardNumber(), consumeindexresult.getData().getBankCardId());
                if (consumeindexresult.getData().getIsPayPwd() == 0) {
                    // 0 and 8 are the values of View.VISIBLE and View.GONE.
                    activity.payPwdHint.setVisibility(0);
                    activity.payPwdLabelLayout.setVisibility(0);
                    activity.forgotPwdLink.setVisibility(8);
                } else {
                    activity.payPwdHint.setVisibility(8);
                    activity.payPwdLabelLayout.setVisibility(8);
                    activity.forgotPwdLink.setVisibility(0);
                }
            } else {
                ToastUtils.showToast(activity, consumeindexresult.getErrorDescription());
            }
        } else {
            ToastUtils.showToast(activity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25~");
        }
    }
}
