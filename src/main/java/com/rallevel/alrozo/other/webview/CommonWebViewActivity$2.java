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
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$2(CommonWebViewActivity this$0, String investorCode, String investorId) {
        this.this$0 = this$0;
        this.investorCode = investorCode;
        this.investorId = investorId;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.this$0.closeLoading();
        ToastUtils.showToast(this.this$0, this.this$0.getString(R.string.net_not_connected));
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.this$0.closeLoading();
        ToastUtils.showToast(this.this$0, this.this$0.getString(R.string.net_not_connected));
    }

    public void onStart() {
        super.onStart();
        this.this$0.showLoading("");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.this$0.closeLoading();
        try {
            MasterQueryBean masterQueryBean = new i().a(String.valueOf(obj), MasterQueryBean.class);
            if (masterQueryBean != null) {
                if (masterQueryBean.getSuccessful().equals("1")) {
                    IntentUtils.showEliteLoanActivity(this.this$0, this.investorCode, this.investorId, masterQueryBean);
                } else {
                    ToastUtils.showToast(this.this$0, masterQueryBean.getErrorDescription());
                }
            } else {
                ToastUtils.showToast(this.this$0, this.this$0.getString(R.string.net_not_connected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
