/*
 * Serializable holder for two password flag strings, an int status and a head picture path. All
 * fields are set only through their setters.
 */
package com.rallevel.alrozo.other.api.login;

import java.io.Serializable;

public class LoginInitResponseData implements Serializable {

	private static final long serialVersionUID = 4706203116322641179L;
	private String isTruePassword;
	/**
	 * status starts at -2 rather than Java's default 0, so an instance whose status was never set
	 * can be told apart from one set to 0.
	 */
	private int status = -2;
	/*用户头像路径*/
	private String headPicPath;
	private String isPassword;
	
	public String getHeadPicPath() {
		return headPicPath;
	}

	public String getIsPassword() {
		return isPassword;
	}

	public String getIsTruePassword() {
		return isTruePassword;
	}

	public int getStatus() {
		return status;
	}

	public void setHeadPicPath(String headPicPath) {
		this.headPicPath = headPicPath;
	}

	public void setIsPassword(String isPassword) {
		this.isPassword = isPassword;
	}

	public void setIsTruePassword(String isTruePassword) {
		this.isTruePassword = isTruePassword;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Only headPicPath and isTruePassword are printed, so status and isPassword never appear
		// in logs built from toString.
		return "LoginInitResponseData [headPicPath=" + headPicPath
				+ ", isTruePassword=" + isTruePassword + "]";
	}


}
