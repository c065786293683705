package com.rallevel.alrozo.model.common.message;

/**修改交易密码请求参数*/
public class UpdateTxPwdRequest extends Request {

	private static final long serialVersionUID = 1L;

	// 用户唯一标示
	private String CUSTOMER_ID;

	// 原交易密码
	private String oldPass;

	// 新交易密码
	private String newPass;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getOldPass() {
		return oldPass;
	}

	public void setOldPass(String oldPass) {
		this.oldPass = oldPass;
	}

	public String getNewPass() {
		return newPass;
	}

	public void setNewPass(String newPass) {
		this.newPass = newPass;
	}

	/**
	 * Leaves both passwords out of the text.
	 */
	@Override
	public String toString() {
		return "UpdateTxPwdRequest [CUSTOMER_ID=" + CUSTOMER_ID + "]";
	}
}
