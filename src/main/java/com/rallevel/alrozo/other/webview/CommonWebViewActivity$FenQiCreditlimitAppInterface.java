package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.AlrozoApp;

/**
 * 分期提额H5页面调用的Native实现
 */
public class CommonWebViewActivity$FenQiCreditlimitAppInterface {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$FenQiCreditlimitAppInterface(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	/**
	 * 关闭当前webview
	 */
	@JavascriptInterface
	public void fenqiCreditLimitAction(){
		AlrozoApp.setisOnResume(false);
		activity.finish();
	}
}
