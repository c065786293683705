/*
 * Holds the log tag and the server endpoint URLs as compile-time string constants. Every value is
 * a constant expression built from literals, so the compiler inlines it into each class that uses
 * it, and a change only takes effect once those classes are rebuilt too.
 */
package com.rallevel.alrozo.service.common.utils;

/**
 * Server endpoint constants. All but ALROZO_LOG_URL are BASE_URL plus a path, so changing BASE_URL
 * moves them together.
 */
public class SystemInfo {
	/**
	 * HttpEngine uses this as the log tag when it logs the name of each request parameter it adds.
	 */
	public static final String TAG = "Lendly";
	/**
	 * There is no trailing slash here and each path starts with one, so joining gives a single
	 * separator, e.g. BASE_URL + "/feedback" ends in "/adr/feedback". None of these URLs holds a
	 * query string, which matters because HttpEngine.getRequest appends its own starting with "?".
	 */
	public static final String BASE_URL = "https://android.lender.example/androidapi/adr";
	// 反馈接口
	public static final String FEEDBACK = BASE_URL + "/feedback";
	// 上传日志信息接口
	public static final String ALROZO_LOG_URL = "https://android.lender.example/logapi/androidInfo/save";
	// 版本升级接口
	public static final String VERSION_UPDATE_URL = BASE_URL + "/version/index";
	// app启动初始化接口
	public static final String LOGIN_NEW_LOGIN_INIT_URL = BASE_URL
			+ "/loginNew/loginInit";
	// 我要借款接口
	public static final String QCASHNEW_EXTRACTSAVE_URL = BASE_URL
			+ "/qcashNew/extractSave";
	// 用户中心接口
	public static final String USERCENTER_INDEX_URL = BASE_URL
			+ "/userCenter/index";
	// 更新手机号接口
	public static final String GRSZ_UPDATETEL_URL = BASE_URL
			+ "/userCenter/updatePhone";
	// 系统消息未读数量
	public static final String SYSNOTIFY_UNREAD_URL = BASE_URL
			+ "/sysnotify/unread";
	// 小助手状态接口
	public static final String SMALL_ASSISTANT_HELP_INDEX_URL = BASE_URL
			+ "/help/index";
	// 小助手系统推送列表
	public static final String SMALL_ASSISTANT_HELP_ANSWERSYS_URL = BASE_URL
			+ "/help/answerSys";
	// 客户回复列表
	public static final String SMALL_ASSISTANT_HELP_ANSWERCUSTOMER_URL = BASE_URL
			+ "/help/answerCustomer";
	// 对话详情接口
	public static final String SMALL_ASSISTANT_HELP_ANSWERVIEW_URL = BASE_URL
			+ "/help/answerView";
	// 客户提问
	public static final String SMALL_ASSISTANT_HELP_CUSTOMERASK_URL = BASE_URL
			+ "/help/customerAsk";
	// 忘记密码
	public static final String GRSZ_FORGETPASS_URL = BASE_URL
			+ "/grsz/forgetPass";
	// 保存用户还款日信息
	public static final String REPAYNEW_INDEX_URL = BASE_URL
			+ "/repayNew/index";
	// 获取短信验证码
	public static final String GRSZ_SENDSMSCODE_URL = BASE_URL
			+ "/grsz/sendSMSCode";
	// 获取语音验证码
	public static final String GRSZ_SENDVOICECODE_URL = BASE_URL
			+ "/grsz/sendVoiceCode";
	// 更新交易密码
	public static final String GRSZ_UPDATETXPWD_URL = BASE_URL
			+ "/grsz/updateTxPwd";
	// 上传图片
	public static final String GRSZ_UPLOADPIC_URL = BASE_URL + "/grsz/uploadPic";
	// 窥探历史接口
	public static final String VOYEUR_HISTORY_URL = BASE_URL + "/voyeur/history";
	/**
	 * Shares the /wescore prefix with SIGN_IN_URL and SIGN_IN_DATE_URL below, so moving that group
	 * on the server means editing all three.
	 */
	public static final String INTEGRAL_WE_INVITE_URL = BASE_URL
			+ "/wescore/invite";
	//签到url
	public static final String SIGN_IN_URL=BASE_URL+"/wescore/signin";
	//签到日期url
	public static final  String SIGN_IN_DATE_URL=BASE_URL+"/wescore/signindate";
	//幸运抽奖初始化url
	public static final String ROTOR_INIT_URL=BASE_URL+"/welfare/init";
	//幸运抽奖获取抽奖结果Url
	public static final String ROTOR_INTERACTION_URL=BASE_URL+"/welfare/repayInfo";
	//幸运抽奖抽取url
	public static final String LOTTERY_URL=BASE_URL+"/welfare/calc";
	// 上传gps信息
	public static final String LOCATION_URL = BASE_URL + "/location";
}
