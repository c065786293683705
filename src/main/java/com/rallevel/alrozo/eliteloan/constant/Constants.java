/*
 * Defines the string codes for the kinds of grant item the app knows, such as carrier, credit
 * report, provident fund, credit-card mailbox, contacts, online banking and social security. Each
 * has a Chinese label in its Javadoc.
 */
package com.rallevel.alrozo.eliteloan.constant;

public class Constants {
	/** 运营商*/
	public static final String GRANT_CODE_OPERATOR = "operator";
	/** 征信报告*/
	public static final String GRANT_CODE_CREDIT_REPORT = "credit_report";
	/** 公积金*/
	public static final String GRANT_CODE_ACCUMULATION_FUND = "accumulation_fund";
	/** 信用卡邮箱*/
	public static final String GRANT_CODE_CREDIT_EMAIL = "credit_email";
	/** 淘宝*/
	public static final String GRANT_CODE_TAOBAO = "taobao";
	/** 通讯录*/
	public static final String GRANT_CODE_CONTACT = "contact";
	/** 银行网银*/
	public static final String GRANT_CODE_ONLINE_BANK = "online_bank";
	/** 社保*/
	public static final String GRANT_CODE_SECURITY = "security";
	/** 京东*/
	public static final String GRANT_CODE_JINGDONG = "jingdong";
	
}
