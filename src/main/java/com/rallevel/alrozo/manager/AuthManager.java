/*
 * Persists per-user authorization data in the database's common cache, keyed by a fixed name plus
 * the current customer ID, so switching users switches which entries are read. Each of the three
 * providers has a save method that stores the raw JSON string, a getter that parses it with
 * fastjson, and a token accessor that reduces it to an access token or an empty string. A separate
 * has/no flag records whether new authorization items are pending.
 */
package com.rallevel.alrozo.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.module.achievement.renren.RenrenAuthInfo;
import com.rallevel.alrozo.module.achievement.sinaoauthv2.bean.SinaAuthInfo;
import com.rallevel.alrozo.module.achievement.tencent.bean.TencentAuthInfo;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 授权信息管理
 */
public class AuthManager {

	private final static String TAG = "AuthManager";

	// 是否有新授权项
	public static boolean isHasNewAuthItem() {
		// Only the exact stored value "has" yields true; "no", an empty value or any other string
		// gives false.
		boolean isHasNew = false;
		String hasNew = AlrozoDbManager.getInstance().getCommonCache("has_new_auth",
				AccountManager.getCustomerId(), "");
		if (!TextUtils.isEmpty(hasNew)) {
			if (hasNew.equals("has")) {
				isHasNew = true;
			} else {
				isHasNew = false;
			}
		}

		return isHasNew;
	}

	/**
	 * Writes "no" rather than clearing the entry; isHasNewAuthItem reads that the same as an
	 * absent value.
	 */
	public static void setNewAuthItem(boolean isHasNew) {
		if (isHasNew) {
			AlrozoDbManager.getInstance().replaceCache("has_new_auth",
					AccountManager.getCustomerId(), "", "has");
		} else {
			AlrozoDbManager.getInstance().replaceCache("has_new_auth",
					AccountManager.getCustomerId(), "", "no");
		}
	}

	// 保存新浪授权信息
	public static boolean saveSinaAuthInfo(String authInfo) {
		// The string is stored as given, without parsing, so malformed JSON only surfaces when the
		// matching getter parses it.
		return AlrozoDbManager.getInstance().replaceCache("sinaauth",
				AccountManager.getCustomerId(), "", authInfo);
	}

	public static SinaAuthInfo getAuthSinaInfo() {
		SinaAuthInfo sina = null;
		String result = AlrozoDbManager.getInstance().getCommonCache("sinaauth",
				AccountManager.getCustomerId(), "");
		// Returns null when the cached string is empty.
		if (!TextUtils.isEmpty(result)) {
			sina = JSON.parseObject(result, SinaAuthInfo.class);
		}
		return sina;
	}

	/**
	 * Returns an empty string when no info is stored or its token is empty, so callers need only
	 * an isEmpty check.
	 */
	public static String getSinaAccessToken() {
		String token = "";
		SinaAuthInfo sinaAuthInfo = getAuthSinaInfo();
		if (sinaAuthInfo != null) {
			if (!TextUtils.isEmpty(sinaAuthInfo.getAccess_token())) {
				token = sinaAuthInfo.getAccess_token();
			}
		}
		return token;
	}

	// 保存腾讯授权信息
	public static boolean saveTencentAuthInfo(String result) {
		return AlrozoDbManager.getInstance().replaceCache(
				"tencentauth", AccountManager.getCustomerId(), "", result);
	}

	/**
	 * Same pattern as the getter above: parse the cached JSON, or return null when it is empty.
	 */
	public static TencentAuthInfo getTencentAuthInfo() {
		TencentAuthInfo tencentAuthInfo = null;
		String result = AlrozoDbManager.getInstance().getCommonCache("tencentauth",
				AccountManager.getCustomerId(), "");
		if (!TextUtils.isEmpty(result)) {
			tencentAuthInfo = JSON.parseObject(result, TencentAuthInfo.class);
			Logger.e(tencentAuthInfo.toString());
		}
		return tencentAuthInfo;
	}

	public static String getTencentAccessToken() {
		String token = "";
		TencentAuthInfo tencentAuthInfo = getTencentAuthInfo();
		if (tencentAuthInfo != null) {
			if (!TextUtils.isEmpty(tencentAuthInfo.getTencentAccessToken())) {
				token = tencentAuthInfo.getTencentAccessToken();
			}
		}
		return token;
	}

	// 保存人人授权信息
	public static boolean saveRenrenAuthInfo(String result) {
		return AlrozoDbManager.getInstance().replaceCache(
				"renrenauth", AccountManager.getCustomerId(), "", result);
	}

	public static RenrenAuthInfo getRenrenAuthInfo() {
		RenrenAuthInfo renrenAuthInfo = null;
		String result = AlrozoDbManager.getInstance().getCommonCache("renrenauth",
				AccountManager.getCustomerId(), "");
		if (!TextUtils.isEmpty(result)) {
			renrenAuthInfo = JSON.parseObject(result, RenrenAuthInfo.class);
			Logger.e(renrenAuthInfo.toString());
		}
		return renrenAuthInfo;
	}

	public static String getRenrenAccessToken() {
		String token = "";
		RenrenAuthInfo renrenAuthInfo = getRenrenAuthInfo();
		if (renrenAuthInfo != null) {
			if (!TextUtils.isEmpty(renrenAuthInfo.getRenrenAccessToken())) {
				token = renrenAuthInfo.getRenrenAccessToken();
			}
		}
		return token;
	}

}
