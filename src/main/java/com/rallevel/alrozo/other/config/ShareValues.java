package com.rallevel.alrozo.other.config;

/**
 * SharedPreferences 里存放的取值
 */
public class ShareValues {

	/**
	 * "login_type" 的取值：手机号登录
	 */
	public static final String LOGIN_TYPE_MOBILE = "mobile";
}
