/*
 * Turns a received Taobao nickname and validation code into an "h5" bind request, with the result
 * delivered to a new bind-account observer tied to the same activity.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserTaoBaoNickNameObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 获取用户淘宝昵称回调
 */
class CommonWebViewActivity$UserTaoBaoNickNameObserverImpl implements AlrozoObserver.UserTaoBaoNickNameObserver {
	final CommonWebViewActivity activity;
	CommonWebViewActivity$UserTaoBaoNickNameObserverImpl(CommonWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handle(String nick, String validateCode, String fromClass) {
		// Callbacks tagged with any other source are ignored, so only this activity's request
		// leads to binding.
		if (fromClass.equals("CommonWebViewActivity")) {
			AchievementNetManager.createBindTaobaoReq("h5", activity, nick, validateCode, new CommonWebViewActivity$UserBindTaobaoAccountObserverImpl(activity));
		}
	}
}
