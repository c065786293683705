package com.rallevel.alrozo.other.webview;

import com.alrozo.sdk.liveness.WECSDK$LivenessSuccess;

class CommonWebViewActivity$8 implements WECSDK$LivenessSuccess {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$8(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void LoadSuccessRefresh() {
        CommonWebViewActivity.mWebView.reload();
    }
}
