/*
 * JavaScript bridge whose setItem, callable from page script, stores the given value as the login
 * mobile through AccountManager.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;

public class CommonWebViewActivity$ChangedListener {
    final CommonWebViewActivity activity;

    public CommonWebViewActivity$ChangedListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        AccountManager.setLoginMobile(value);
    }
}
