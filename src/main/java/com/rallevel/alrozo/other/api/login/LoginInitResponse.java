/*
 * Wraps a LoginInitResponseData payload inside a Response and adds only a getter, a setter and
 * toString.
 */
package com.rallevel.alrozo.other.api.login;

import com.rallevel.alrozo.other.api.response.Response;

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
		// errorDescription, errorNo, successful and custId are read directly from Response, so
		// they must stay visible to this subclass.
		return "LoginInitResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}

}
