/*
 * JavaScript entry point for WeChat payment: it saves the page's order details on the activity and
 * requests a prepay id for the order number, and it does nothing when the WeChat app is not
 * installed.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.api.pay.WPayReqParam;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.WPayManager;

/**
 * WebApp 微信支付 Interface
 */
public class CommonWebViewActivity$WeiXinPaymentWebAppInterface {
	final CommonWebViewActivity activity;
	public CommonWebViewActivity$WeiXinPaymentWebAppInterface(CommonWebViewActivity activity){
		this.activity = activity;
	}
	
	/** 微信支付入口 */
	@JavascriptInterface
	public void weixinPayAction(String TransferProductOrderNo,String wxpayval,String rSid,String investorCode) {
		// 微信支付
		if (ShareManager.isWXAppInstall(activity)) {

			// These are stored before the request so that WeixinPayObserverImpl can send them back
			// to the page when the payment result arrives.
			activity.rSid = rSid;
			activity.investorCode = investorCode;
			activity.moneyAmount = wxpayval;

			WPayReqParam req = new WPayReqParam();
			req.setOrderno(TransferProductOrderNo);
			req.setCode("ANDROID");
			req.setTradeType("ANDROID");

			WPayManager.createPrepayIdReq(activity, req);
		}
	}

}
