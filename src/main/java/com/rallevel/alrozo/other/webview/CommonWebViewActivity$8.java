/*
 * Liveness success callback from WECSDK that reloads the page in the activity's static WebView.
 */
package com.rallevel.alrozo.other.webview;

import com.alrozo.sdk.liveness.WECSDK$LivenessSuccess;

class CommonWebViewActivity$8 implements WECSDK$LivenessSuccess {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$8(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void LoadSuccessRefresh() {
        CommonWebViewActivity.mWebView.reload();
    }
}
