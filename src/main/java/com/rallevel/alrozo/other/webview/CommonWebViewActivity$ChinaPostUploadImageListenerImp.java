package com.rallevel.alrozo.other.webview;

import org.json.JSONObject;

class CommonWebViewActivity$ChinaPostUploadImageListenerImp implements CommonWebViewActivity$ChinaPostUploadImageListener {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$ChinaPostUploadImageListenerImp(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void uploadSuccess(String imgUrl) {
        CommonWebViewActivity.mWebView.loadUrl("javascript:window.alrozo.getImgUrlByApp(" + JSONObject.quote(imgUrl) + ")");
    }

    public void uploadFail() {
    }
}
