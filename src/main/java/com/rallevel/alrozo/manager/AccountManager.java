/*
 * Reads and updates the signed-in user's profile, which lives in the database singleton, and
 * derives login and verification state from it. The stored customer ID is the login marker:
 * isLogin depends on it, and the cache keys built from getCustomerId depend on it too.
 * loadUserInfo fetches the profile over HTTP, stamps it with the envelope's customer ID, replaces
 * the stored copy, and only then notifies the observer.
 */
package com.rallevel.alrozo.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.AchievementData;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.api.UserCenterInfoData;
import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;

/**
 * 账户管理
 */
public class AccountManager {

	/**
	 * Returns an empty string when no profile is stored; otherwise it returns whatever ID the
	 * stored profile holds.
	 */
	public static String getCustomerId() {
		String id = "";
		UserCenterInfo userInfo = getUserCenterInfo();
		if (userInfo != null) {
			id = userInfo.getCustomerid();
		}
		return id;
	}

	public static UserCenterInfo getUserCenterInfo() {
		return AlrozoDbManager.getInstance().getUserCenterInfo();
	}

	public static void setUserCenterInfo(UserCenterInfo userInfo) {
		AlrozoDbManager.getInstance().replaceUserInfo(userInfo);
	}

	public static boolean isLogin() {
		boolean isFlag = false;
		String id = getCustomerId();
		if (!TextUtils.isEmpty(id)) {
			isFlag = true;
		}
		return isFlag;
	}
	
	/**
	 * A missing profile counts as false, as does an empty ID card field.
	 */
	public static boolean isIdCard() {
		boolean isFlag = false;
		UserCenterInfo userInfo = getUserCenterInfo();
		if (userInfo != null) {
			if (!TextUtils.isEmpty(userInfo.getIdcard())) {
				isFlag = true;
			}
		}
		return isFlag;
	}

	/**
	 * True only if the data is non-null and all seven flags are set; one false flag, or null data,
	 * gives false.
	 */
	public static boolean isNewAuth(AchievementData data) {
		boolean isNewAuth = false;
		if (data != null) {
			boolean bankcard = data.isBankCardAuthorized();
			boolean email = data.isEmailAuthorized();
			boolean renren = data.isRenrenAuthorized();
			boolean sina = data.isSinaAuthorized();
			boolean tencent = data.isTencentAuthorized();
			boolean xuexin = data.isXuexinAuthorized(); // 是否完成学信认证
			boolean taobao = data.isTaobaoAuthorized();
			if (bankcard && email && renren && sina && tencent && xuexin && taobao) {
				isNewAuth = true;
			} else {
				isNewAuth = false;
			}
		}
		return isNewAuth;
	}

	public static void loadUserInfo(String customerId,
			final UserInfoObserver userInfoObserver) {
		HttpRequest httpRequest = AppRequestFactory
				.createUserInfoRequest(customerId);
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Gson gson = new Gson();
				try {
					UserCenterInfoData infoData = gson.fromJson(String.valueOf(content), UserCenterInfoData.class);
					// Only a successful flag of 1 with a non-null body updates storage; any other
					// response, or a parse exception, leaves the stored profile as it was and
					// skips the observer.
					if (infoData != null && infoData.getSuccessful() == 1) {
						UserCenterInfo userinfo = infoData.getData();
						if (userinfo != null) {
							// The envelope's ID overwrites the body's own field before saving, so
							// getCustomerId and isLogin reflect the response's customer.
							userinfo.setCustomerid(infoData.getCustId());
							// 设置用户信息
							AccountManager.setUserCenterInfo(userinfo);
							// 回调消息
							if (userInfoObserver != null) {
								userInfoObserver.handle();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 用户信息处理
	 */
	public interface UserInfoObserver {

		void handle();

	}

}
