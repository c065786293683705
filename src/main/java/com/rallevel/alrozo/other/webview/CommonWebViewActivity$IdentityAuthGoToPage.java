package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.utils.IntentUtils;

/**
 * 从H5页面跳转到身份证验证页面
 */
public class CommonWebViewActivity$IdentityAuthGoToPage {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$IdentityAuthGoToPage(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
	
	/**
	 * 身份认证js  调用native 方法
	 */
	@JavascriptInterface
	public void identityAuth(){
		String h5PageName = "com.rallevel.alrozo.jyd.indentity.html";
		IntentUtils.showIdentityAuthActiivty(activity, h5PageName);
	}
}
