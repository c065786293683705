/*
 * Click listener that opens another CommonWebViewActivity on friends_help.html under the API
 * common URL, passing channel=android and the current customer id as custId.
 */
package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

class CommonWebViewActivity$14 implements View.OnClickListener {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$14(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        IntentUtils.showCommonWebViewActivity(this.activity, AlrozoApp.getApiConfig().getApiCommonUrl() + "/friends_help.html?channel=android&custId=" + AccountManager.getCustomerId());
    }
}
