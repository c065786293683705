package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.alrozo.sdk.liveness.WECSDK;

class CommonWebViewActivity$1$1 implements Runnable {
    final CommonWebViewActivity$1 this$1;

    CommonWebViewActivity$1$1(CommonWebViewActivity$1 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        WECSDK.start(AccountManager.getCustomerId(), this.this$1.this$0.cardNumber, this.this$1.this$0.name, AlrozoApp.getApiConfig().getMerchantId(), this.this$1.this$0, AlrozoApp.getApiConfig().getKEYSTR());
    }
}
