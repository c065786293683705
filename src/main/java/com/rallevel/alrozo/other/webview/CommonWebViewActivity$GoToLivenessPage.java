package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

/**
 * 活体检测跳转实现类
 */
public class CommonWebViewActivity$GoToLivenessPage {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$GoToLivenessPage(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	/**
	 * 去活体检测页面
	 */
	@JavascriptInterface
	public void toLivenessAction(){
		activity.loadQueryUserInfo();
	}
}
