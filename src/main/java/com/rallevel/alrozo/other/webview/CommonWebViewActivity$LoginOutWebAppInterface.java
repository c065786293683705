package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

public class CommonWebViewActivity$LoginOutWebAppInterface {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$LoginOutWebAppInterface(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
	/**
	 * 退出登录
	 */
	@JavascriptInterface
	public void exitLogin(){
		activity.exitAppLoginOut();
	}
}
