package com.rallevel.alrozo.other.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.utils.DeviceUtil;

/**
 * Loads the repayment page, the H5 page the home screen opens, in a hidden web view, so that its
 * scripts, styles and pictures are in the web view cache when the user opens it.
 */
public class PreWebViewManager {

	private static PreWebViewManager preWebViewManager;

	public static synchronized PreWebViewManager getPreWebViewManager() {
		if (preWebViewManager == null) {
			preWebViewManager = new PreWebViewManager();
		}
		return preWebViewManager;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void preWebView(WebView webView, Context context) {
		if (webView == null || context == null) {
			return;
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// Links stay in the hidden view instead of opening a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(AlrozoApp.getApiConfig().getHttpCommonApi() + "wep/repayment.html?custId="
				+ AccountManager.getCustomerId() + "&channel=android&appVersion="
				+ DeviceUtil.getVersionName(context));
	}
}
