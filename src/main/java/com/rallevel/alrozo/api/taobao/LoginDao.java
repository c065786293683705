/*
 * Serializable holder for one Sid string; setSid stores it and toString prints it as LoginDao
 * [Sid=value].
 */
package com.rallevel.alrozo.api.taobao;

import java.io.Serializable;

public class LoginDao implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String Sid;

	public String getSid() {
		return Sid;
	}

	public void setSid(String sid) {
		Sid = sid;
	}

	@Override
	public String toString() {
		return "LoginDao [Sid=" + Sid + "]";
	}
	
}
