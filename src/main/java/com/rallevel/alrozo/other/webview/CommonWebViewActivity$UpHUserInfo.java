package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传递用户信息给H5页面
 */
public class CommonWebViewActivity$UpHUserInfo {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$UpHUserInfo(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
	
	@JavascriptInterface
	public String getUserInfoJson(){
		
		JSONObject json = new JSONObject();
		try {
			JSONObject userInfo = new JSONObject();
			String phoneNum = AccountManager.getLoginCatcheMobile();
			String customerid = AccountManager.getCustomerId();
			userInfo.put("phoneNum", phoneNum);
			userInfo.put("customerid", customerid);
			json.put("userInfo", userInfo.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String json_str = json.toString();
		return json_str;
	}
}
