/*
 * Serializable bundle of a login URL, a list of interception strings and a TSDKProxy, filled and
 * read only through plain accessors.
 */
package com.rallevel.alrozo.other.api.taobao;

import java.io.Serializable;
import java.util.ArrayList;

public class TaobaoProxyObj implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> interceptionArray;
	private String loginUrl;
	private TSDKProxy proxy;

	public ArrayList<String> getInterceptionArray() {
		return this.interceptionArray;
	}

	public String getLoginUrl() {
		return this.loginUrl;
	}

	public TSDKProxy getProxy() {
		return this.proxy;
	}

	/**
	 * The list reference is stored as passed, so later changes the caller makes to that list show
	 * through getInterceptionArray.
	 */
	public void setInterceptionArray(ArrayList<String> interceptionArray) {
		this.interceptionArray = interceptionArray;
	}

	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}

	public void setProxy(TSDKProxy proxy) {
		this.proxy = proxy;
	}
}
