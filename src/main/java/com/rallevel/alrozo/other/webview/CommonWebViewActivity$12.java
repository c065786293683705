/*
 * Observer for the contacts upload that reports the result to the page in the static WebView: code
 * 0 calls authed() with no argument, and any other code calls authed(false).
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.UploadContactsManager$UploadContactsObserver;

class CommonWebViewActivity$12 implements UploadContactsManager$UploadContactsObserver {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$12(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void handle(int code) {
        if (code == 0) {
            CommonWebViewActivity.mWebView.loadUrl("javascript:authed()");
        } else {
            CommonWebViewActivity.mWebView.loadUrl("javascript:authed(false)");
        }
    }
}
