/*
 * Serializable identity details: three picture strings (backPic, frontPic, handPic), an ID card
 * string and two int flags, each with a plain getter and setter.
 */
package com.rallevel.alrozo.other.api.identity;

import java.io.Serializable;

public class IdentityAuthData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String backPic;
	private String frontPic;
	private String handPic;
	private String idcard;
	/**
	 * Both flags are ints that stay 0 until set; nothing here gives their values a meaning or
	 * checks their range.
	 */
	private int isAuth;
	private int isIdcard;

	public String getBackPic() {
		return backPic;
	}

	public String getFrontPic() {
		return frontPic;
	}

	public String getHandPic() {
		return handPic;
	}

	public String getIdcard() {
		return idcard;
	}

	public int getIsAuth() {
		return isAuth;
	}

	public int getIsIdcard() {
		return isIdcard;
	}

	public void setBackPic(String backPic) {
		this.backPic = backPic;
	}

	public void setFrontPic(String frontPic) {
		this.frontPic = frontPic;
	}

	public void setHandPic(String handPic) {
		this.handPic = handPic;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setIsAuth(int isAuth) {
		this.isAuth = isAuth;
	}

	public void setIsIdcard(int isIdcard) {
		this.isIdcard = isIdcard;
	}

}
