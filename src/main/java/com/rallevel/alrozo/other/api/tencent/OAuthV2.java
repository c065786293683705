package com.rallevel.alrozo.other.api.tencent;

import java.io.Serializable;

/**
 * Tencent Weibo OAuth 2.0 state of one authorization: the app's client id and redirect uri, and
 * what the implicit grant hands back (access token, expiry in seconds, openid, openkey, and the
 * user's account name and nick). Passed between screens as the "oauth" extra.
 */
public class OAuthV2 implements Serializable {

	private static final long serialVersionUID = 1L;
	private String clientId;
	private String redirectUri;
	private String accessToken;
	private String expiresIn;
	private String openid;
	private String openkey;
	private String name;
	private String nick;

	public OAuthV2(String clientId, String redirectUri) {
		this.clientId = clientId;
		this.redirectUri = redirectUri;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getClientId() {
		return clientId;
	}

	public String getExpiresIn() {
		return expiresIn;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getOpenid() {
		return openid;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setOpenkey(String openkey) {
		this.openkey = openkey;
	}

	@Override
	public String toString() {
		// The access token is left out of the printout.
		return "OAuthV2 [clientId=" + clientId + ", redirectUri=" + redirectUri
				+ ", expiresIn=" + expiresIn + ", openid=" + openid + ", name="
				+ name + ", nick=" + nick + "]";
	}

}
