/*
 * Serializable holder for one code-check result, kept as a String unlike the int in ForgetPwdInfo.
 */
package com.rallevel.alrozo.other.api.forget;

import java.io.Serializable;

public class ForgetPwdInfoData implements Serializable{

	private static final long serialVersionUID = 1L;
	
	//验证码是否正确
	private String isTrueCode;
	
	

	public String getIsTrueCode() {
		return isTrueCode;
	}

	public void setIsTrueCode(String isTrueCode) {
		this.isTrueCode = isTrueCode;
	}


	
	

}
