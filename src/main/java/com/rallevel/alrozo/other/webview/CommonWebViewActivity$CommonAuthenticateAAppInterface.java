/*
 * JavaScript bridge whose PpMoneyReturn opens the identity auth screen on authenticate.html, with
 * a PpMoneyReturn parameter set to investor/withdrawIndex.html.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.utils.IntentUtils;

public class CommonWebViewActivity$CommonAuthenticateAAppInterface {
    final CommonWebViewActivity activity;

    public CommonWebViewActivity$CommonAuthenticateAAppInterface(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void PpMoneyReturn() {
        IntentUtils.showIdentityAuthActiivty(this.activity, "authenticate.html?PpMoneyReturn=investor/withdrawIndex.html");
    }
}
