package com.rallevel.alrozo.other.manager;

import android.text.TextUtils;

import com.rallevel.alrozo.other.database.AlrozoDbManager;

import org.json.JSONObject;

/**
 * Authorizations of the signed-in customer on the social sites (Sina Weibo, Tencent Weibo,
 * Renren), kept as the JSON the sites return, per customer, in the database cache.
 */
public class AuthManager {

	private static final String SINA_AUTH = "sinaauth";
	private static final String TENCENT_AUTH = "tencentauth";
	private static final String RENREN_AUTH = "renrenauth";

	/**
	 * @param authInfo the Weibo token answer ({"access_token":…, "uid":…, "expires_in":…})
	 * @return whether it was stored
	 */
	public static boolean saveSinaAuthInfo(String authInfo) {
		return AlrozoDbManager.getInstance().replaceCache(SINA_AUTH,
				AccountManager.getCustomerId(), "", authInfo);
	}

	/**
	 * @return the stored Weibo access token, or "" when there is none
	 */
	public static String getSinaAccessToken() {
		return readField(SINA_AUTH, "access_token");
	}

	/**
	 * @param authInfo {"tencentAccessToken":…, "tencentOpenId":…, …} as TencentAuthActivity
	 *            builds it
	 * @return whether it was stored
	 */
	public static boolean saveTencentAuthInfo(String authInfo) {
		return AlrozoDbManager.getInstance().replaceCache(TENCENT_AUTH,
				AccountManager.getCustomerId(), "", authInfo);
	}

	public static String getTencentAccessToken() {
		return readField(TENCENT_AUTH, "tencentAccessToken");
	}

	public static String getTencentOpenId() {
		return readField(TENCENT_AUTH, "tencentOpenId");
	}

	/**
	 * @return the stored Renren access token ({"renrenAccessToken":…}), or "" when there is none
	 */
	public static String getRenrenAccessToken() {
		return readField(RENREN_AUTH, "renrenAccessToken");
	}

	private static String readField(String key, String field) {
		String json = AlrozoDbManager.getInstance().getCommonCache(key,
				AccountManager.getCustomerId(), "");
		if (TextUtils.isEmpty(json)) {
			return "";
		}
		try {
			return new JSONObject(json).optString(field);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
