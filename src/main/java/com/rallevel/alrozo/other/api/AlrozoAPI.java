/*
 * Collects shared constants: a success flag in int and string forms, and string keys whose Chinese
 * comments name the login, identity or credit field each one stands for.
 */
package com.rallevel.alrozo.other.api;

public class AlrozoAPI {

	/**
	 * Pairs with SUCCESSFUL_OK and SUCCESSFUL_FAIL below, which carry the same 1, and a 0, as
	 * strings for fields held as text.
	 */
	public static final int SUCCESSFUL = 1;
	public static final String SUCCESSFUL_OK = "1";
	public static final String SUCCESSFUL_FAIL = "0";
	public static final String LOGIN_TOKEN = "token"; // 登录 获得参数 token 字段
	public static final String CUST_ID = "custId";
	/**
	 * This differs from AlrozoCostant.EXTRA_LOGIN_MOBILE ("mobile"), so the two name different
	 * keys.
	 */
	public static final String LOGIN_MOBILE = "login_mobile"; // 登录获取手机号时 获得参数 mobile 字段
	// 实名认证接口api
	public static final String ID_CARD = "idCard"; // 实名认证接口对应的身份证参数

	/**
	 * The spelling frist is part of both key values, so any lookup must use these constants or
	 * that exact spelling.
	 */
	public static final String APP_IS_FRIST = "app_is_frist"; // 是否是首次登录
	public static final String CARD_SECURITY_IS_FRIST = "card_security_is_frist"; // 是否是首次获得令牌
	public static final String WAP_V_PAYCENTER = "wap_v_payCenter";

	public static final String FILTER_CREDIT_LIMIT_PROFILE = "credit_limit_profile";// 授信额度详情
	public static final String USER_CREDIT_LINE = "user_credit_line";// 授信额度
	public static final String ALROZO_PATCH_VERSION_NAME = "alrozo_patch_version_name";

	public static final String EXTRA_INVESTOR_MASTER_QUERY_BEAN = "extra_investor_master_query_bean"; // 投资者账户头部对应的bean
	public static final String EXTRA_INVESTOR_ID = "extra_investor_id";
	public static final String EXTRA_INVESTOR_CODE = "extra_investor_code";

	public static final String EXTRA_ENTRY_TYPE = "entryType";

	public static final String EXTRA_KEY_HASCLOSE = "extra_key_hasclose";

	public static final String EXTRA_SETTING = "from_setting_exit";

	/**
	 * Four keys, two per flow, tell the start of a register or login apart from its success.
	 */
	public static final String BI_EXTRA_REGISTER = "bi_extra_register";
	public static final String BI_EXTRA_REGISTER_SUCCESS = "bi_extra_register_success";
	public static final String BI_EXTRA_LOGIN = "bi_extra_login";
	public static final String BI_EXTRA_LOGIN_SUCCESS = "bi_extra_login_success";
}
