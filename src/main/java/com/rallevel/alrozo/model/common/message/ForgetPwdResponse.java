/*
 * Carries the server reply to the SMS code check in the first step of resetting a login password.
 * It pairs a ForgetPwdResponseData payload with the fields inherited from Response.
 */
package com.rallevel.alrozo.model.common.message;

/**忘记登录密码第一步 短信验证码验证返回对象*/
public class ForgetPwdResponse extends Response{

	private static final long serialVersionUID = -4659099812352211758L;

	private ForgetPwdResponseData data;

	public ForgetPwdResponseData getData() {
		return data;
	}

	public void setData(ForgetPwdResponseData data) {
		this.data = data;
	}

	/**
	 * Reads the inherited fields directly, so they must be visible to this subclass.
	 */
	@Override
	public String toString() {
		return "ForgetPwdResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}
	
}
