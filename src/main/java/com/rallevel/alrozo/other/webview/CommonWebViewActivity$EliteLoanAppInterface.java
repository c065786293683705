package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

public class CommonWebViewActivity$EliteLoanAppInterface {
    final CommonWebViewActivity this$0;

    public CommonWebViewActivity$EliteLoanAppInterface(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    @JavascriptInterface
    public void toEliteLoanAction(String investorCode, String investorId) {
        this.this$0.loadQuery(investorCode, investorId);
    }
}
