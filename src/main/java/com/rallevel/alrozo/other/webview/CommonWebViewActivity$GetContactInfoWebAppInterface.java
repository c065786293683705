package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.rallevel.alrozo.other.api.contact.ContactInfo;
import com.rallevel.alrozo.other.utils.ContactUtil;

import java.util.ArrayList;

/**
 * JS在调用该方法时会获取手机通讯录信息
 */
public class CommonWebViewActivity$GetContactInfoWebAppInterface {
    final CommonWebViewActivity activity;

	public CommonWebViewActivity$GetContactInfoWebAppInterface(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	// 获取手机通讯录信息
	@JavascriptInterface
	public String getContactInfo() {
		// 以JSON返回所有联系人数据
		ArrayList<ContactInfo> list = ContactUtil.getContacts(activity);
        Gson gson=new Gson(); 
        String json =gson.toJson(list);
		return json;
	}
}
