package com.rallevel.alrozo.other.api.sina;

import java.io.Serializable;

/**
 * Parameters of the Sina Weibo OAuth2 token request: the app's client id and secret, the grant
 * type (authorization_code), the code from the authorize page and the redirect uri. The field
 * names are the request's parameter names.
 */
public class SinaAuthRuqestParam implements Serializable {

	private static final long serialVersionUID = 1L;
	private String client_id;
	private String client_secret;
	private String grant_type;
	private String code;
	private String redirect_uri;

	public SinaAuthRuqestParam(String client_id, String client_secret,
			String grant_type, String code, String redirect_uri) {
		this.client_id = client_id;
		this.client_secret = client_secret;
		this.grant_type = grant_type;
		this.code = code;
		this.redirect_uri = redirect_uri;
	}

	public String getClient_id() {
		return client_id;
	}

	public String getClient_secret() {
		return client_secret;
	}

	public String getCode() {
		return code;
	}

	public String getGrant_type() {
		return grant_type;
	}

	public String getRedirect_uri() {
		return redirect_uri;
	}

	@Override
	public String toString() {
		// The client secret is left out of the printout.
		return "SinaAuthRuqestParam [client_id=" + client_id + ", grant_type="
				+ grant_type + ", code=" + code + ", redirect_uri=" + redirect_uri + "]";
	}

}
