package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager.TaobaoBindType;

import net.alrozo.sdk.taobao.AlrozoManager;

/**
 * 淘宝绑定接口跳转实现类
 */
public class CommonWebViewActivity$TaobaoAppInterface {
    final CommonWebViewActivity activity;

    public CommonWebViewActivity$TaobaoAppInterface(CommonWebViewActivity ctx) {
        this.activity = ctx;
    }

	/**
	 * 淘宝绑定
	 */
	@JavascriptInterface
	public void toTaobaoAction(){
		AchievementNetManager.setBindTaobaoWhere(AchievementNetManager.TaobaoBindType.CommonWebViewPageActivity);
		AlrozoManager.startTaobaoAuth(activity, AccountManager.getCustomerId());
	}
}
