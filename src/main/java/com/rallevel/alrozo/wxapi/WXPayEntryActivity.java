package com.rallevel.alrozo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: the screen WeChat calls back with the result of a pay request (the SDK's
 * convention: <package>.wxapi.WXPayEntryActivity). It hands the result to the WeixinPayObserver
 * observers (the pay page of the in-app browser) and closes; it shows nothing itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		AlrozoAgent.getAlrozoAgent().notifyWeixinPayObserver(resp.errCode == BaseResp.ErrCode.ERR_OK);
	}
}
