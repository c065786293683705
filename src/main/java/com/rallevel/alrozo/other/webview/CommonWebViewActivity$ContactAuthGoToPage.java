package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.utils.IntentUtils;

public class CommonWebViewActivity$ContactAuthGoToPage {
    final CommonWebViewActivity this$0;

    public CommonWebViewActivity$ContactAuthGoToPage(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    @JavascriptInterface
    public void contactAuth() {
        IntentUtils.showAddressBookActivity(this.this$0, 255, "extra_jyd");
    }
}
