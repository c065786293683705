/*
 * Upload outcome callback that hands a successful image URL to the page's script and does nothing
 * on failure.
 */
package com.rallevel.alrozo.other.webview;

import org.json.JSONObject;

class CommonWebViewActivity$ChinaPostUploadImageListenerImp implements CommonWebViewActivity$ChinaPostUploadImageListener {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$ChinaPostUploadImageListenerImp(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void uploadSuccess(String imgUrl) {
        // JSONObject.quote wraps and escapes the URL, so it reaches the script as a single
        // JavaScript string argument.
        CommonWebViewActivity.mWebView.loadUrl("javascript:window.alrozo.getImgUrlByApp(" + JSONObject.quote(imgUrl) + ")");
    }

    public void uploadFail() {
    }
}
