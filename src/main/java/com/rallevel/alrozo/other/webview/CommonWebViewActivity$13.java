/*
 * Click listener that opens another CommonWebViewActivity on change_index.html under the API
 * common URL, appending the query string that StringUtil.getH5ConectionStr builds for this
 * activity.
 */
package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.StringUtil;

class CommonWebViewActivity$13 implements View.OnClickListener {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$13(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        IntentUtils.showCommonWebViewActivity(this.activity, AlrozoApp.getApiConfig().getApiCommonUrl() + "/change_index.html?" + StringUtil.getH5ConectionStr(this.activity));
    }
}
