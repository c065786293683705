/*
 * Handles the response to a bank-card list request for CreditPaymentActivity. onStart shows the
 * activity's loading indicator, and every other callback closes it. A successful payload is parsed
 * from JSON into BankInfo. If its success flag is 1, the activity's shared cardList is refilled
 * and shown in an HBankInfoDialog that has the activity as its listener; if the list comes back
 * empty, the add-card flow opens instead. Every other outcome ends in a toast.
 */
package com.rallevel.alrozo.credit.payment;

import com.google.gson.Gson;
import com.rallevel.alrozo.eliteloan.dialogutil.HBankInfoDialog;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import java.util.List;

class BankCardListHandler extends ResponseHandler {
    final CreditPaymentActivity activity;

    BankCardListHandler(CreditPaymentActivity creditpaymentactivity) {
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
        Logger.ee((new StringBuilder()).append("\u94F6\u884C\u5361\u4FE1\u606F").append(String.valueOf(obj)).toString());
        BankInfo bankinfo = new Gson().fromJson(String.valueOf(obj), BankInfo.class);
        if (bankinfo != null) {
            // successful is held as a string and parsed as an integer, so a non-numeric value
            // throws NumberFormatException here rather than reaching the error toast.
            if (Integer.parseInt(bankinfo.successful) == 1) {
                // Clearing before adding keeps cardList equal to the latest response only, so
                // repeated requests never stack duplicate cards in the dialog.
                activity.cardList.clear();
                if (bankinfo.data != null && bankinfo.data.customerCardList != null && bankinfo.data.customerCardList.size() > 0) {
                    List<BankInfo.CustomerCardList> list = bankinfo.data.customerCardList;
                    activity.cardList.addAll(list);
                    HBankInfoDialog hbankinfodialog = new HBankInfoDialog(activity.cardList);
                    hbankinfodialog.setListener(activity);
                    hbankinfodialog.show(activity.getSupportFragmentManager(), "HBANK");
                } else {
                    activity.openAddCard();
                }
            } else {
                ToastUtils.showToast(activity, bankinfo.errorDescription);
            }
        } else {
            ToastUtils.showToast(activity, "\u6570\u636E\u8FD4\u56DE\u5931\u8D25");
        }
    }
}
