/*
 * Script bridge that closes the activity. It first sets the app's on-resume flag to false through
 * AlrozoApp.setisOnResume, then calls finish().
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.AlrozoApp;

public class EliteloanResultWebViewActivity$FenQiCreditlimitAppInterface {
	final EliteloanResultWebViewActivity activity;

	public EliteloanResultWebViewActivity$FenQiCreditlimitAppInterface(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void fenqiCreditLimitAction() {
		AlrozoApp.setisOnResume(false);
		activity.finish();
	}
}
