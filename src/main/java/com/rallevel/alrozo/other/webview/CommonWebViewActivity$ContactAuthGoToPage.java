/*
 * JavaScript bridge whose contactAuth opens the address book screen with the fixed arguments 255
 * and extra_jyd.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.utils.IntentUtils;

public class CommonWebViewActivity$ContactAuthGoToPage {
    final CommonWebViewActivity activity;

    public CommonWebViewActivity$ContactAuthGoToPage(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void contactAuth() {
        IntentUtils.showAddressBookActivity(this.activity, 255, "extra_jyd");
    }
}
