package com.rallevel.alrozo.model.common.message;

/**
 * 注册成功请求参数
 */
public class RegisterSuccessRequset extends Request {

	private static final long serialVersionUID = 1L;

	// 用户唯一标示
	private String CUSTOMER_ID;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	@Override
	public String toString() {
		return "RegisterSuccessRequset [CUSTOMER_ID=" + CUSTOMER_ID + "]";
	}
}
