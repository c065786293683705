package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**修改手机号返回Data对象*/
public class UpdateTelResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	// 结果标识 0-验证码错误 1-手机号错误 3-修改成功
	private String phoneFlag;

	public String getPhoneFlag() {
		return phoneFlag;
	}

	public void setPhoneFlag(String phoneFlag) {
		this.phoneFlag = phoneFlag;
	}

	@Override
	public String toString() {
		return "UpdateTelResponseData [phoneFlag=" + phoneFlag + "]";
	}
}
