/*
 * Runnable that starts WECSDK with the customer id, the card number and name the enclosing handler
 * has just stored on the activity, and the merchant id and key from the API config.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.alrozo.sdk.liveness.WECSDK;

class CommonWebViewActivity$1$1 implements Runnable {
    final CommonWebViewActivity$1 handler;

    CommonWebViewActivity$1$1(CommonWebViewActivity$1 handler) {
        this.handler = handler;
    }

    public void run() {
        WECSDK.start(AccountManager.getCustomerId(), this.handler.activity.cardNumber, this.handler.activity.name, AlrozoApp.getApiConfig().getMerchantId(), this.handler.activity, AlrozoApp.getApiConfig().getKEYSTR());
    }
}
