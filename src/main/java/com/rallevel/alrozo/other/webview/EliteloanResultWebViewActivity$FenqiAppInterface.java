/*
 * Script bridge that opens a URL supplied by the page in the common web view, using the FenQi home
 * menu title from HomeMenuItemView as the title.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.home.views.HomeMenuItemView$HomeMenuTitle;
import com.rallevel.alrozo.other.utils.IntentUtils;

public class EliteloanResultWebViewActivity$FenqiAppInterface {
	final EliteloanResultWebViewActivity activity;

	public EliteloanResultWebViewActivity$FenqiAppInterface(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void homeFenQiUrlAction(String url) {
		IntentUtils.showCommonWebViewActivity(activity, url, HomeMenuItemView$HomeMenuTitle.HomeMenuTitleFenQi
				.getMenutTitle());
	}
}
