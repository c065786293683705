/*
 * Each page title the WebView reports is pushed onto the activity's title history and shown in the
 * navigation bar; when the activity has a non-empty entryType, the close text view is made visible
 * as well.
 */
package com.rallevel.alrozo.other.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BaseWebViewActivity$WebChromeClientImpl extends WebChromeClient {
	final BaseWebViewActivity activity;

	BaseWebViewActivity$WebChromeClientImpl(BaseWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		this.activity.addNavigationTitleStack(title);

		this.activity.setNavigationTitle(title);
		if (this.activity.isClose()) {

			this.activity.setNavigationTextViewColseVisible(true);
		}

	}

}
