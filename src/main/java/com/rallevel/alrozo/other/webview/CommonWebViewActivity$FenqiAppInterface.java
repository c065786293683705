package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.home.views.HomeMenuItemView.HomeMenuTitle;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.home.views.HomeMenuItemView;

/**
 * 首页分期H5跳转的Native实现
 */
public class CommonWebViewActivity$FenqiAppInterface {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$FenqiAppInterface(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
	
	/**
	 * 首页-分期 js  调用native 方法
	 */
	@JavascriptInterface
	public void homeFenQiUrlAction(String fenqiurl){
		String url = fenqiurl;
		IntentUtils.showCommonWebViewActivity(activity, url, HomeMenuItemView.HomeMenuTitle.HomeMenuTitleFenQi.getMenutTitle());
	}
}
