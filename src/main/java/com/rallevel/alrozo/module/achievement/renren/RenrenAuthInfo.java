package com.rallevel.alrozo.module.achievement.renren;

import java.io.Serializable;

/**
 * Renren authorization kept by AuthManager under "renrenauth", as JSON
 * ({"renrenAccessToken":…,"renrenUid":…}); the token and uid are sent to the server to bind the
 * account.
 */
public class RenrenAuthInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String renrenAccessToken;//授权token
	private String renrenUid;//人人用户id

	public String getRenrenAccessToken() {
		return renrenAccessToken;
	}
	public void setRenrenAccessToken(String renrenAccessToken) {
		this.renrenAccessToken = renrenAccessToken;
	}
	public String getRenrenUid() {
		return renrenUid;
	}
	public void setRenrenUid(String renrenUid) {
		this.renrenUid = renrenUid;
	}
	@Override
	public String toString() {
		return "RenrenAuthInfo [renrenAccessToken=" + renrenAccessToken + ", renrenUid=" + renrenUid + "]";
	}

}
