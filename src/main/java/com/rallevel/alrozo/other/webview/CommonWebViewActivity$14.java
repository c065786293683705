package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

class CommonWebViewActivity$14 implements View.OnClickListener {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$14(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        IntentUtils.showCommonWebViewActivity(this.this$0, AlrozoApp.getApiConfig().getApiCommonUrl() + "/friends_help.html?channel=android&custId=" + AccountManager.getCustomerId());
    }
}
