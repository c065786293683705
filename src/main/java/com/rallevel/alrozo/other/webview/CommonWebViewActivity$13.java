package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.StringUtil;

class CommonWebViewActivity$13 implements View.OnClickListener {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$13(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        IntentUtils.showCommonWebViewActivity(this.this$0, AlrozoApp.getApiConfig().getApiCommonUrl() + "/change_index.html?" + StringUtil.getH5ConectionStr(this.this$0));
    }
}
