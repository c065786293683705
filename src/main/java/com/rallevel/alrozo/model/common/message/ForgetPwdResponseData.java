/*
 * Payload of ForgetPwdResponse. It holds a single flag telling whether the submitted SMS code
 * matched, kept as the text "0" or "1" rather than a boolean.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**忘记登录密码第一步 短信验证码验证返回Data对象*/
public class ForgetPwdResponseData implements Serializable{

	private static final long serialVersionUID = -5252725695591009324L;

	// 验证码是否正确0-不正确 1-正确	
	private String isTrueCode;

	/**
	 * Callers compare the returned text, for example against "1", rather than testing a boolean.
	 */
	public String getIsTrueCode() {
		return isTrueCode;
	}

	public void setIsTrueCode(String isTrueCode) {
		this.isTrueCode = isTrueCode;
	}

	@Override
	public String toString() {
		return "ForgetPwdResponseData [isTrueCode=" + isTrueCode + "]";
	}
	
	
	
}
