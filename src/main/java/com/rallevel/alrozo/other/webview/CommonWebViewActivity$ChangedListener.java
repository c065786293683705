package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;

public class CommonWebViewActivity$ChangedListener {
    final CommonWebViewActivity this$0;

    public CommonWebViewActivity$ChangedListener(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        AccountManager.setLoginMobile(value);
    }
}
