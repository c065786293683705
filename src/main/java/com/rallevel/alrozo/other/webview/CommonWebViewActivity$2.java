/*
 * Handles the query sent when the page asks to open an elite loan. It keeps the investor code and
 * id given at construction. Loading shows on start and closes on every outcome, and a bad
 * connection or failure toasts the network-error string. On success the body becomes a
 * MasterQueryBean. If successful is "1", the elite loan screen opens with both ids and the bean;
 * any other value toasts the bean's errorDescription.
 */
package com.rallevel.alrozo.other.webview;

import com.google.gson.i;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.eliteloan.MasterQueryBean;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class CommonWebViewActivity$2 extends ResponseHandler {
    private final String investorCode;
    private final String investorId;
    final CommonWebViewActivity activity;

    CommonWebViewActivity$2(CommonWebViewActivity activity, String investorCode, String investorId) {
        this.activity = activity;
        this.investorCode = investorCode;
        this.investorId = investorId;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoading("");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.closeLoading();
        try {
            // A null result falls to the network-error toast below. Any exception thrown while
            // parsing or branching is only printed, and no toast appears.
            MasterQueryBean masterQueryBean = new i().a(String.valueOf(obj), MasterQueryBean.class);
            if (masterQueryBean != null) {
                if (masterQueryBean.getSuccessful().equals("1")) {
                    IntentUtils.showEliteLoanActivity(this.activity, this.investorCode, this.investorId, masterQueryBean);
                } else {
                    ToastUtils.showToast(this.activity, masterQueryBean.getErrorDescription());
                }
            } else {
                ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
