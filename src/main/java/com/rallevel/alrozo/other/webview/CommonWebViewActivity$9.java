/*
 * Handles an upload response tagged with a sourceForm value fixed at construction. Loading shows
 * on start and closes on every outcome, and a bad connection or failure toasts the network-error
 * string. Success does no parsing here and forwards the body, as a string, to the activity's
 * doResultAction together with sourceForm.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class CommonWebViewActivity$9 extends ResponseHandler {
    private final int sourceForm;
    final CommonWebViewActivity activity;

    CommonWebViewActivity$9(CommonWebViewActivity activity, int sourceForm) {
        this.activity = activity;
        this.sourceForm = sourceForm;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, R.string.net_not_connected);
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, R.string.net_not_connected);
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoading("正在上传...");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.closeLoading();
        // String.valueOf turns a null body into the text "null" before it reaches doResultAction.
        this.activity.doResultAction(this.sourceForm, String.valueOf(obj));
    }
}
