package com.rallevel.alrozo.model.common.message;

/**修改登录密码请求参数*/
public class UpdatePwdRequest extends Request {

	private static final long serialVersionUID = 1L;

	// 用户唯一标示
	private String CUSTOMER_ID;

	// 原密码
	private String password;

	// 新密码
	private String newPassword;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	/**
	 * Leaves both passwords out of the text.
	 */
	@Override
	public String toString() {
		return "UpdatePwdRequest [CUSTOMER_ID=" + CUSTOMER_ID + "]";
	}
}
