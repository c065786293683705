// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.auth.Oauth2AccessToken (not served by any
// repository): the user's Weibo id and the access token of the Weibo sign-in.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

	private String uid = "";
	private String token = "";

	/**
	 * The token of a sign-in's answer, whose values are named as in OAuth 2 ("access_token") and
	 * "uid".
	 */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		if (values != null) {
			accessToken.setToken(values.getString("access_token", ""));
			accessToken.setUid(values.getString("uid", ""));
		}
		return accessToken;
	}

	/**
	 * True when there is a token.
	 */
	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
