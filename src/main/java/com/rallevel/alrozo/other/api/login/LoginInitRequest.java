package com.rallevel.alrozo.other.api.login;

import com.rallevel.alrozo.other.api.request.Request;

/**
 * Login by phone number or id card number plus password; the one not used is left empty.
 */
public class LoginInitRequest extends Request {

	private static final long serialVersionUID = 1L;
	private String idcard;
	private String password;
	private String phoneNum;

	public String getIdcard() {
		return idcard;
	}

	public String getPassword() {
		return password;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	@Override
	public String toString() {
		// The password is left out of the printout.
		return "LoginInitRequest [phoneNum=" + phoneNum + ", idcard=" + idcard + "]";
	}

}
