package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.observer.AlrozoObserver.UserCloseCommonWebviewActivity;
import com.rallevel.alrozo.wescore.WeScoreNewFragment;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 关闭WebView页面的通知接口
 */
class CommonWebViewActivity$UserCloseCommonWebviewActivityImpl implements AlrozoObserver.UserCloseCommonWebviewActivity {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$UserCloseCommonWebviewActivityImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}


	@Override
	public void handle() {
		activity.finish();
		WeScoreNewFragment scoreFragment = new WeScoreNewFragment();
		scoreFragment.wescoreIndexScoreReq(true,false);
	}
}
