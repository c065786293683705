/*
 * Click handler that opens the common web view on change_index.html under the API common URL, with
 * the query string that StringUtil.getH5ConectionStr builds for this activity.
 */
package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.StringUtil;

class EliteloanResultWebViewActivity$11 implements View.OnClickListener {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$11(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String str = AlrozoApp.getApiConfig().getApiCommonUrl() + "/change_index.html?" + StringUtil.getH5ConectionStr(this.activity);
		IntentUtils.showCommonWebViewActivity(this.activity, str);
	}
}
