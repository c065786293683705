/*
 * Web view screen that opens the payment page for a newly created order. It reads "payUrl" from
 * the launching intent's extras, appends "&flag=MRD" unless the URL already contains "flag=MRD",
 * and loads it. The help, right-done and share hooks do nothing.
 */
package com.rallevel.alrozo.other.recharge;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;

public class FlowRechargeResult extends CommonWebViewActivity{
	private String payUrl;
	
	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_simple_ui);
		setNavigationTitle("选择支付方式");
		setNavigationTextViewColseVisible(true);
	}
	
	@Override
	protected void initUrl() {
		payUrl = getIntent().getExtras().getString("payUrl");
		if(!payUrl.contains("flag=MRD")){
			payUrl = payUrl+"&flag=MRD";
		}
		mWebView.loadUrl(payUrl);
	}

	@Override
	public void setHelpButon() {
	}
	
	@Override
	public void setRightDone() {
		
	}
	@Override
	public void setShareAction() {
		
	}

}
