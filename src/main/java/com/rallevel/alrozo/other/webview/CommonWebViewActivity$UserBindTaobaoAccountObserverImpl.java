package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.AchievementNetManager.UserBindTaobaoAccountObserver;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.manager.AchievementNetManager;

/**
 * 提交淘宝账号接口
 */
class CommonWebViewActivity$UserBindTaobaoAccountObserverImpl implements
AchievementNetManager.UserBindTaobaoAccountObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$UserBindTaobaoAccountObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}


	/**
	 * 提交淘宝账号接口
	 */
	@Override
	public void handle(String str, boolean isError) {
		if (!isError) {
			activity.runOnUiThread(new CommonWebViewActivity$UserBindTaobaoAccountObserverImpl$1(this, str));
		} else {
			ToastUtils.showToast(activity, "提交成功");
			CommonWebViewActivity.mWebView.reload();
		}
	}
}
