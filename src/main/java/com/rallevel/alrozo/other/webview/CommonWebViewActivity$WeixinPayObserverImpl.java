/*
 * Reports the WeChat payment result to the page: on success it calls wxPaySucceed with the values
 * weixinPayAction saved, and on failure it reloads the page.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.observer.AlrozoObserver.WeixinPayObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 微信支付结果回调(支付成功后通知浏览器,失败则刷新页面)
 */
class CommonWebViewActivity$WeixinPayObserverImpl implements AlrozoObserver.WeixinPayObserver {
	final CommonWebViewActivity activity;
	CommonWebViewActivity$WeixinPayObserverImpl(CommonWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handle(boolean paySucceed) {
		if (paySucceed) {
			// For example, rSid "r1", investorCode "c2" and amount "100" give
			// javascript:window.alrozo.wxPaySucceed('r1','c2','100').
			CommonWebViewActivity.mWebView.loadUrl("javascript:window.alrozo.wxPaySucceed("+ "'" + activity.rSid + "','" + activity.investorCode + "','" + activity.moneyAmount + "')");
		}else{
			CommonWebViewActivity.mWebView.reload();
		}
	}
}
