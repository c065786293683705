/*
 * Click handler that opens the common web view on friends_help.html under the API common URL,
 * passing channel=android and the current customer id from AccountManager as query parameters.
 */
package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

class EliteloanResultWebViewActivity$12 implements View.OnClickListener {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$12(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String str = AlrozoApp.getApiConfig().getApiCommonUrl() + "/friends_help.html?channel=android&custId=" + AccountManager.getCustomerId();
		IntentUtils.showCommonWebViewActivity(this.activity, str);
	}
}
