/*
 * Request bean for sending an SMS code, carrying a customer number, source flag, phone number and
 * check code as strings.
 */
package com.rallevel.alrozo.other.api.code;

import java.io.Serializable;

public class GrszSendSMSCodeRequest implements Serializable {

	private static final long serialVersionUID = -7271376414957322307L;

	private String CUSTOMER_ID; // 用户号

	private String sourceFlag; // 源标识符

	private String tel; // 手机号

	private String validateCode; // 校验码

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public String getSourceFlag() {
		return sourceFlag;
	}

	public String getTel() {
		return tel;
	}

	public String getValidateCode() {
		return validateCode;
	}

	/**
	 * Assigns without this because the parameter name differs from the upper-case field; under
	 * JavaBeans naming the property stays CUSTOMER_ID because its first two letters are capitals.
	 */
	public void setCUSTOMER_ID(String cUSTOMERID) {
		CUSTOMER_ID = cUSTOMERID;
	}

	public void setSourceFlag(String sourceFlag) {
		this.sourceFlag = sourceFlag;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

}
