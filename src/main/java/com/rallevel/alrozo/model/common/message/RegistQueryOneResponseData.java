package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**
 * 注册信息查询第一步返回Data对象; handed on to the registration screen as an Intent extra.
 */
public class RegistQueryOneResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	// 注册手机号
	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "RegistQueryOneResponseData [phone=" + phone + "]";
	}
}
