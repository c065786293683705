package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager.TaobaoBindType;

import net.alrozo.sdk.taobao.AlrozoManager;

/**
 * 从H5页面跳转到淘宝认证
 */
public class CommonWebViewActivity$TaoBaoAuthGoToPage {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$TaoBaoAuthGoToPage(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
	
	/**
	 * 淘宝认证js  调用native 方法
	 */
	@JavascriptInterface
	public void taoBaoAuth(){
		AchievementNetManager.setBindTaobaoWhere(AchievementNetManager.TaobaoBindType.CommonWebViewPageActivity);
		AlrozoManager.startTaobaoAuth(activity, AccountManager.getCustomerId());
	}
}
