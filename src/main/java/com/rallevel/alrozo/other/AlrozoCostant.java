/*
 * Holds string constants: a JYD entry-type value, a few key names, and relative page paths, most
 * of them authenticate.html with a query parameter such as returnUrl.
 */
package com.rallevel.alrozo.other;

public class AlrozoCostant {
	public static final String EXTRA_ENTRY_TYPE_JYD = "JYD";

	/**
	 * This differs from AlrozoAPI.LOGIN_MOBILE, whose value is "login_mobile", so the two
	 * constants name different keys.
	 */
	public static final String EXTRA_LOGIN_MOBILE = "mobile";

	public static final String EXTRA_NEW_WITHDRAW_IDENTITY_T = "new_withdraw_identity_t";

	public static final String EXTRA_INVESTOR_WITHDRAWMONEY = "authenticate.html?returnUrl=investor/withdrawMoney.html";

	/**
	 * This path carries no returnUrl; its query holds withdrawIndex as a bare flag plus
	 * isCameraInvestor=false.
	 */
	public static final String EXTRA_INVESTOR_WITHDRAWMONEY_ISCAMERAINVESTOR = "authenticate.html?withdrawIndex&isCameraInvestor=false";

	/**
	 * Unlike its neighbours, this path passes its target page under PpMoneyReturn rather than
	 * returnUrl.
	 */
	public static final String EXTRA_INVESTOR_WITHDRAWINDEX = "authenticate.html?PpMoneyReturn=investor/withdrawIndex.html";

	public static final String EXTRA_INVESTOR_SHANDAI_APPLICATION = "authenticate.html?returnUrl=investor/shandai_application.html";

	public static final String EXTRA_INVESTOR_SOCIAL_CONTACT = "social_contact.html";

	public static final String EXTRA_IDENTITY_KEY = "com.rallevel.alrozo.jyd.indentity.html";

	public static final String EXTRA_CREDIT_FILE = "credit_file";

	public static final String EXTRA_YOUYONG_APPLICATION_STEP = "authenticate.html?returnUrl=investor/youyong_application_step1";

	public static final String EXTRA_NOWGETMONEY1 = "authenticate.html?returnUrl=nowGetMoney1";

}
