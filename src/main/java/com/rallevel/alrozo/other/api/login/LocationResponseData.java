/*
 * Serializable holder for a single string, isTrueCode, which stays null until its setter is
 * called.
 */
package com.rallevel.alrozo.other.api.login;

import java.io.Serializable;

public class LocationResponseData implements Serializable {
	private static final long serialVersionUID = -1972137421355747019L;
	private String isTrueCode;

	public String getIsTrueCode() {
		return isTrueCode;
	}

	public void setIsTrueCode(String isTrueCode) {
		this.isTrueCode = isTrueCode;
	}

}
