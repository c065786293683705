package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class CommonWebViewActivity$9 extends ResponseHandler {
    private final int sourceForm;
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$9(CommonWebViewActivity this$0, int sourceForm) {
        this.this$0 = this$0;
        this.sourceForm = sourceForm;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.this$0.closeLoading();
        ToastUtils.showToast(this.this$0, R.string.net_not_connected);
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.this$0.closeLoading();
        ToastUtils.showToast(this.this$0, R.string.net_not_connected);
    }

    public void onStart() {
        super.onStart();
        this.this$0.showLoading("正在上传...");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.this$0.closeLoading();
        this.this$0.doResultAction(this.sourceForm, String.valueOf(obj));
    }
}
