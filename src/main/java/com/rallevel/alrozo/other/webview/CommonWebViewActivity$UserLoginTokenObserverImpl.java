package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserLoginTokenObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 关闭页面，清除用户信息并跳转登录页面
 */
class CommonWebViewActivity$UserLoginTokenObserverImpl implements AlrozoObserver.UserLoginTokenObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$UserLoginTokenObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void handle() {
		activity.finish();
		AccountManager.clearUserInfo();
		IntentUtils.showLoginActivity(activity, true);
	}
}
