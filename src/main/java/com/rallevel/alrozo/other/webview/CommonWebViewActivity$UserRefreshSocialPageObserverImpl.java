package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager.TaobaoBindType;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserRefreshSocialPageObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 更新社交关系页面数据
 *
 */
class CommonWebViewActivity$UserRefreshSocialPageObserverImpl implements AlrozoObserver.UserRefreshSocialPageObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$UserRefreshSocialPageObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	/**
	 * 刷新WebView
	 */
	@Override
	public void handle() {
		// 红包入口进入时加载红包页面
		if (!TextUtils.isEmpty(activity.entryName)
				&& activity.entryName
						.equals("redwallet")) {
			String url = AlrozoApp.getApiConfig().getApiCommonUrl()
					+ "/nowGetMoney1.html?custId="
					+ AccountManager.getCustomerId() + "&cash="
					+ "wallet" + "&channel=" + "android"
					+ "&is_appSource=app";
			activity.setUrl(url);// 红包
		} else {
			// 从好友入口绑定淘宝时刷新页面
			if (AchievementNetManager.getTaobaoBindType() != null
					&& AchievementNetManager.TaobaoBindType.Friend == AchievementNetManager
							.getTaobaoBindType()) {
				CommonWebViewActivity.mWebView.reload();
			} else if ("authenticate_problem.html"
					.equals(activity.h5PageName)) {
				activity.clickFilterUrl = AlrozoApp.getApiConfig().getApiCommonUrl()
						+ "/investor/jiexin_application_step1.html"
						+ "?custId=" + AccountManager.getCustomerId()
						+ "&channel=" + "android";
				activity.setUrl(activity.clickFilterUrl);// 加载url
			} else if ("authenticate.html".equals(activity.h5PageName)) {
				activity.clickFilterUrl = AlrozoApp.getApiConfig().getApiCommonUrl() + "/"
						+ activity.clickFilterUrl + "&custId="
						+ AccountManager.getCustomerId() + "&channel="
						+ "android";
				activity.setUrl(activity.clickFilterUrl);
			} else {
				if (TextUtils.isEmpty(activity.clickFilterUrl)) {
					activity.setUrl(activity.getLastUrl());// 加载lasturl
				} else {
					// 加载点击事件带过来的URL
					activity.setUrl(activity.clickFilterUrl);
				}
			}
		}
	}
}
