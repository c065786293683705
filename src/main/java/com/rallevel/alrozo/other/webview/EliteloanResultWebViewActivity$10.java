/*
 * Reports the end of a contacts upload to the page in the static web view by calling its authed()
 * script, with no argument on success and with false otherwise.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.UploadContactsManager$UploadContactsObserver;

class EliteloanResultWebViewActivity$10 implements UploadContactsManager$UploadContactsObserver {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$10(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	// A result of 0 means the contacts upload succeeded
	public void handle(int result) {
		if (result == 0)
			EliteloanResultWebViewActivity.mWebView.loadUrl("javascript:authed()");
		else
			EliteloanResultWebViewActivity.mWebView.loadUrl("javascript:authed(false)");
	}
}
