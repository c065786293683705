package com.rallevel.alrozo.creditlimit;

/**
 * 各个授权的类型
 * 
 */
public enum CreditLimitFragment$AuthType {
	
		/**
		 * Each constant carries a fixed string key, read through authType or getAuthType.
		 */
		TAOBAO_AUTHED("taobao"), 
		CARD_SINA_OR_AUTHED("card"), 
		CARD_CONTACT("contact"), 
		/** 个人安全中心 */
		CARD_SECURITY("security"), 
		COMMON_AUTHED("common"), 
		/** 显示附加提示信息的其他授权 */
		COMMON_AUTHED_TIPS("common_tips"), 
		/** 信用邮箱 */
		CARD_CREDIT_EMAIL("credit_email");

	public String authType;

	private CreditLimitFragment$AuthType(String type) {
		authType = type;
	}

	public String getAuthType() {
		return authType;
	}
	}
