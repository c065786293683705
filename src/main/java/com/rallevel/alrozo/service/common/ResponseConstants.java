/*
 * Holds status codes as Strings: "0" and "1" for query failure and success, and "0" through "4"
 * for login states. Compare them with equals, not ==.
 */
package com.rallevel.alrozo.service.common;

public class ResponseConstants {

	// 查询失败
	public static final String SUCCESSFUL_FAIL = "0";
	// 查询成功
	public static final String SUCCESSFUL_OK = "1";

	// 新号码
	public static final String LOGIN_STATUS_NEW = "0";

	// 登录成功
	public static final String LOGIN_STATUS_OK = "1";
	// 半单
	public static final String LOGIN_STATUS_HALF = "2";
	// 证件上送后登出
	public static final String LOGIN_STATUS_ID_LOGIN_OUT = "3";

	// 证件上送后直接登录
	public static final String LOGIN_STATUS_ID_LOGIN = "4";
}
