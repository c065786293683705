package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.utils.IntentUtils;

public class CommonWebViewActivity$GoToRechargeFlowInterface {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$GoToRechargeFlowInterface(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	/**
	 * 跳转流量直充页面
	 */
	@JavascriptInterface
	public void toRechargeActivity(){
		activity.finish();
		IntentUtils.showFlowRechargeActivity(activity);
	}
}
