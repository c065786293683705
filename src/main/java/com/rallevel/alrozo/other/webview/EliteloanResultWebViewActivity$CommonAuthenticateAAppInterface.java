/*
 * Script bridge that opens the identity auth screen on authenticate.html, with a PpMoneyReturn
 * parameter set to investor/withdrawIndex.html.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.utils.IntentUtils;

public class EliteloanResultWebViewActivity$CommonAuthenticateAAppInterface {
	final EliteloanResultWebViewActivity activity;

	public EliteloanResultWebViewActivity$CommonAuthenticateAAppInterface(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void PpMoneyReturn() {
		IntentUtils.showIdentityAuthActiivty(activity, "authenticate.html?PpMoneyReturn=investor/withdrawIndex.html");
	}
}
