/*
 * Exposes a single @JavascriptInterface method so script in the web view can write to
 * AccountManager; each call replaces the previously stored value.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;

public class EliteloanResultWebViewActivity$ChangedListener {
	final EliteloanResultWebViewActivity activity;

	public EliteloanResultWebViewActivity$ChangedListener(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	// Only the value is used: it is stored as the login mobile number
	@JavascriptInterface
	public void setItem(String key, String value) {
		AccountManager.setLoginMobile(value);
	}
}
