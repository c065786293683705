package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.utils.IntentUtils;

public class CommonWebViewActivity$CommonAuthenticateAAppInterface {
    final CommonWebViewActivity this$0;

    public CommonWebViewActivity$CommonAuthenticateAAppInterface(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    @JavascriptInterface
    public void PpMoneyReturn() {
        IntentUtils.showIdentityAuthActiivty(this.this$0, "authenticate.html?PpMoneyReturn=investor/withdrawIndex.html");
    }
}
