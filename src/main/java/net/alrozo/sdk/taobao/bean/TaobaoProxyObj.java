package net.alrozo.sdk.taobao.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Decrypted Taobao config: the sign-in page to open, the addresses that mean the
 * sign-in is done, and where the sign-in cookies are pushed to.
 * Passed to AlrozoTaobaoActivity as an intent extra, hence Serializable.
 */
public class TaobaoProxyObj implements Serializable {
	private static final long serialVersionUID = 1L;
	private String loginUrl;
	private ArrayList<String> interceptionArray;
	private String pushCookieUrl;

	public String getLoginUrl() {
		return loginUrl;
	}

	/**
	 * An address (or a part of one) in this list, once loaded, means the user has signed in.
	 */
	public ArrayList<String> getInterceptionArray() {
		return interceptionArray;
	}

	public String getPushCookieUrl() {
		return pushCookieUrl;
	}
}
