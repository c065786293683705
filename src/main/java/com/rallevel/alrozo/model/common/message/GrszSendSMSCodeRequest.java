/*
 * Holds the parameters sent when personal settings asks for an SMS verification code: the phone
 * number, the flow the code is for, and the customer's identifier.
 */
package com.rallevel.alrozo.model.common.message;

/**个人设置---短信验证码请求参数*/
public class GrszSendSMSCodeRequest extends Request {

	private static final long serialVersionUID = -7271376414957322307L;

	// 手机号
	private String tel;

	// 发送标识，取值见 Constants 中的 SMS_CODE_TYPE_*
	private String sourceFlag;

	// 用户唯一标示
	private String CUSTOMER_ID;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getSourceFlag() {
		return sourceFlag;
	}

	public void setSourceFlag(String sourceFlag) {
		this.sourceFlag = sourceFlag;
	}

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	/**
	 * The parameter name differs only in case, so the assignment targets the field without needing
	 * this.
	 */
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
}
