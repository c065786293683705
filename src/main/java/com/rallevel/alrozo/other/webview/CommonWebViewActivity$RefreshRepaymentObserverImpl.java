package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.observer.AlrozoObserver.RefreshRepaymentObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 更新代还款页面数据
 *
 */
class CommonWebViewActivity$RefreshRepaymentObserverImpl implements AlrozoObserver.RefreshRepaymentObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$RefreshRepaymentObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void handle() {
		activity.initUrl();
	}
}
