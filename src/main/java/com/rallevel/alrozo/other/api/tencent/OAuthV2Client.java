package com.rallevel.alrozo.other.api.tencent;

import com.rallevel.alrozo.other.config.ApiConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Tencent Weibo OAuth 2.0 implicit grant: builds the authorize page address and reads the token
 * that the redirect carries back.
 */
public class OAuthV2Client {

	private static final String AUTHORIZE_URL = "https://open.t.qq.com/cgi-bin/oauth2/authorize";

	private OAuthV2Client() {
	}

	/**
	 * The authorize page address for response_type=token, e.g.
	 * AUTHORIZE_URL?client_id=801&response_type=token&redirect_uri=http%3A%2F%2Fexample.com%2F,
	 * on the backend's host (ApiConfig.rewriteUrl).
	 */
	public static String generateImplicitGrantUrl(OAuthV2 oAuth) {
		return ApiConfig.rewriteUrl(AUTHORIZE_URL) + "?client_id=" + encode(oAuth.getClientId())
				+ "&response_type=token&redirect_uri=" + encode(oAuth.getRedirectUri());
	}

	/**
	 * Reads "access_token=..&expires_in=..&openid=..&openkey=..&name=..&nick=.." (the part of the
	 * redirect address from access_token on) into oAuth. Keys that are absent leave their field
	 * as it was. Returns true when both the access token and the openid were found.
	 */
	public static boolean parseAccessTokenAndOpenId(String responseData, OAuthV2 oAuth) {
		if (responseData == null) {
			return false;
		}
		boolean hasToken = false;
		boolean hasOpenid = false;
		String[] pairs = responseData.split("[&#]");
		for (String pair : pairs) {
			int eq = pair.indexOf('=');
			if (eq <= 0) {
				continue;
			}
			String key = pair.substring(0, eq);
			String value = decode(pair.substring(eq + 1));
			if ("access_token".equals(key)) {
				oAuth.setAccessToken(value);
				hasToken = value.length() > 0;
			} else if ("expires_in".equals(key)) {
				oAuth.setExpiresIn(value);
			} else if ("openid".equals(key)) {
				oAuth.setOpenid(value);
				hasOpenid = value.length() > 0;
			} else if ("openkey".equals(key)) {
				oAuth.setOpenkey(value);
			} else if ("name".equals(key)) {
				oAuth.setName(value);
			} else if ("nick".equals(key)) {
				oAuth.setNick(value);
			}
		}
		return hasToken && hasOpenid;
	}

	private static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	private static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}

}
