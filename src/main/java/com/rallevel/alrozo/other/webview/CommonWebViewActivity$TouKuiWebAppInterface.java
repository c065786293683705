package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.TouKuiManager;
import com.rallevel.alrozo.other.manager.TouKuiManager.TouKuiEnteranceType;
import com.rallevel.alrozo.other.utils.IntentUtils;

/**
 * 偷窥H5页面 与 Native的Interface
 */
public class CommonWebViewActivity$TouKuiWebAppInterface {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$TouKuiWebAppInterface(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
	/**
	 * 从H5页面进入偷窥页面 js  调用native 方法
	 */
	@JavascriptInterface
	public void toukuiAction(){
		TouKuiManager.setCurrentTouKuiEnteranceType(TouKuiManager.TouKuiEnteranceType.H5Page);
		IntentUtils.showPeepActivity(activity);
	}
}
