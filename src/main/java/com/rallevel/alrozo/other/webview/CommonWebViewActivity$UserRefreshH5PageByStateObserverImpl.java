package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserRefreshH5PageByStateObserver;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 
 * 组装URL连接提供应用使用
 *
 */
class CommonWebViewActivity$UserRefreshH5PageByStateObserverImpl implements
		AlrozoObserver.UserRefreshH5PageByStateObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$UserRefreshH5PageByStateObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void handle(String h5PageName) {
		if (TextUtils.isEmpty(h5PageName)) {
			return;
		}
		if (h5PageName.equals("authenticate_problem.html")) {
			CommonWebViewActivity.mWebView.loadUrl("javascript:window.appLocation()");
		} else if (h5PageName.equals("new_withdraw_identity_t")) {
			// 认证后刷新页面
			CommonWebViewActivity.mWebView.reload();
		} else if (h5PageName
				.equals("authenticate.html?PpMoneyReturn=investor/withdrawIndex.html")) {
			// 认证返回ui
			CommonWebViewActivity.mWebView.reload();
		}
		// 身份界面认证返回
		else if (h5PageName.equals("com.rallevel.alrozo.jyd.indentity.html")) {
			// 认证返回ui
			CommonWebViewActivity.mWebView.reload();
		}
		// 商贷回款认证界面返回时执行
		else if ("authenticate.html?returnUrl=investor/youyong_application_step1"
				.equals(h5PageName)) {
			CommonWebViewActivity.mWebView.reload();
		}
		// 即刻拿钱认证页判断H5处理区
		else if ("authenticate.html?returnUrl=nowGetMoney1"
				.equals(h5PageName)) {
			String urlYouyong = AlrozoApp.getApiConfig().getApiCommonUrl()
					+ "/nowGetMoney1.html?custId="
					+ AccountManager.getCustomerId() + "&channel="
					+ "android" + "&appVersion="
					+ DeviceUtil.getVersionName(activity);
			activity.setUrl(urlYouyong);// 即刻拿钱
		}
		// 更新社交关系
		else if ("social_contact.html".equals(h5PageName)) {
			CommonWebViewActivity.mWebView.reload();
		}
		// 接信认证返回处理
		else if ("authenticate.html?withdrawIndex&isCameraInvestor=false"
				.equals(h5PageName)) {
			CommonWebViewActivity.mWebView.reload();
		} else if ("isCameraInvestor=true".equals(h5PageName)
				|| "isCameraInvestor=false".equals(h5PageName)) {
			String jiexin_uri = String
					.format("%s?custId=%s&channel=%s&appVersion=%s",
							AlrozoApp.getApiConfig().getApiCommonUrl()
									+ "/investor/jiexin_application_step1.html",
							AccountManager.getCustomerId(),
							"android",
							DeviceUtil.getVersionName(activity));
			activity.setUrl(jiexin_uri);// 加载接信界面
		}
		// 闪贷认证
		else if ("authenticate.html?returnUrl=investor/shandai_application.html"
				.equals(h5PageName)) {
			String url = String
					.format("%s?custId=%s&channel=%s&appVersion=%s",
							AlrozoApp.getApiConfig().getApiCommonUrl()
									+ "/investor/shandai_application.html",
							AccountManager.getCustomerId(),
							"android",
							DeviceUtil.getVersionName(activity));
			activity.setUrl(url);
		}
		// 提现认证
		else if ("authenticate.html?returnUrl=investor/withdrawMoney.html"
				.equals(h5PageName)) {
			String url = String
					.format("%s?custId=%s&channel=%s&appVersion=%s",
							AlrozoApp.getApiConfig().getApiCommonUrl()
									+ "/investor/withdrawMoney.html",
							AccountManager.getCustomerId(),
							"android",
							DeviceUtil.getVersionName(activity));
			activity.setUrl(url);
		} else {
			// 其他认证
			activity.clickFilterUrl = AlrozoApp.getApiConfig().getApiCommonUrl() + "/"
					+ activity.returnUrl + "&channel=android";
			activity.setUrl(activity.clickFilterUrl);// 加载url
		}
	}
}
