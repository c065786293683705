/*
 * JavaScript bridge that forwards the investor code and id from page script to the activity's
 * loadQuery.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

public class CommonWebViewActivity$EliteLoanAppInterface {
    final CommonWebViewActivity activity;

    public CommonWebViewActivity$EliteLoanAppInterface(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void toEliteLoanAction(String investorCode, String investorId) {
        this.activity.loadQuery(investorCode, investorId);
    }
}
