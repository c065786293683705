/*
 * Reply for the login start screen. It wraps a LoginInitResponseData payload, and its toString
 * adds the inherited error and customer fields.
 */
package com.rallevel.alrozo.model.common.message;

/**登录初始化界面返回对象类*/
public class LoginInitResponse extends Response {

	private static final long serialVersionUID = 5130320866367658022L;

	private LoginInitResponseData data;

	public LoginInitResponseData getData() {
		return data;
	}

	public void setData(LoginInitResponseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "LoginInitResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}
	
}
