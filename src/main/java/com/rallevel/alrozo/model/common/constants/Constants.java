/*
 * Holds string codes exchanged with the server. Two are failure types returned by the first
 * registration step, and the rest are sourceFlag values that select the flow an SMS verification
 * code is sent for. These codes are not contiguous (3, 4, 7 to 11).
 */
package com.rallevel.alrozo.model.common.constants;

/**
 * 常量
 * 
 */
public class Constants {

	/**注册第一次返回失败类型，返回该手机号码已被注册*/
	public static final String REGIST_ONE_FAILTYPE_HAS_REGIST = "1";
	/**注册第一次返回失败类型，返回验证码错误*/
	public static final String REGIST_ONE_FAILTYPE_VERIFYCODE_ERROR = "2";
	/**发送短信验证码类型，这三种类型都要短信验证码*/
	public static final String SMS_CODE_TYPE_FORGET_WITHDRAW_PASS = "3";//忘记提现密码
	public static final String SMS_CODE_TYPE_MODIFY_MOBILE = "4";//修改手机号码
	public static final String SMS_CODE_TYPE_SET_LOGIN_PASS = "7";//设置/修改登录密码
	
	/**
	 * Both registration and settings flows draw their sourceFlag from this same set of codes.
	 */
	public static final String SMS_CODE_TYPE_REGIST_ONE = "8";//注册第一步验证码
	public static final String SMS_CODE_TYPE_EMAIL_VERIFY = "9";//邮箱 验证码
	public static final String SMS_CODE_TYPE_WITHDRAW = "10";//输入验证码提现
	public static final String SMS_CODE_TYPE_WITH_DRAW = "11";//输入验证码提现
	
	
}
