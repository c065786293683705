package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.observer.AlrozoObserver.UserAuthContactObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 联系人认证后刷新页面
 */
class CommonWebViewActivity$UserAuthContactObserverImpl implements AlrozoObserver.UserAuthContactObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$UserAuthContactObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
    @Override
    public void handle() {
    	CommonWebViewActivity.mWebView.reload();
    }
}
