package com.rallevel.alrozo.module.achievement.sinaoauthv2.bean;

import java.io.Serializable;

/**
 * Sina Weibo authorization kept by AuthManager under "sinaauth": the token answer of Weibo's
 * oauth2/access_token, of which the access token is read.
 */
public class SinaAuthInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String access_token;//授权token

	public String getAccess_token() {
		return access_token;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

}
