package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class LocationResponseData implements Serializable{

	private static final long serialVersionUID = -1972137421355747019L;

	// 验证码是否正确0-不正确 1-正确
	private String isTrueCode;

	/**校验的 0失败 1成功*/
	public String getIsTrueCode() {
		return isTrueCode;
	}

	/**校验的 0失败 1成功*/
	public void setIsTrueCode(String isTrueCode) {
		this.isTrueCode = isTrueCode;
	}
}
