package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;

public class CommonWebViewActivity$LoginTokenAppInterface {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$LoginTokenAppInterface(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	/** 获取登录用户token
	 */
	@JavascriptInterface
    public String getLoginToken() {
		return AccountManager.getLoginToken();
	}
}
