/*
 * Serializable holder for one home-screen menu entry: an app id, an open flag, two logo URLs and a
 * target URL, each read and written through plain accessors with no checks.
 */
package com.rallevel.alrozo.other.api.home;

import java.io.Serializable;

public class HomeMenu implements Serializable {

	private static final long serialVersionUID = 1L;
	private String appId;
	/**
	 * An int rather than a boolean, and nothing here limits its values, so callers decide which
	 * numbers count as open.
	 */
	private int isOpen;
	private String logoUrlNo;
	private String logoUrlYes;
	private String url;

	public String getAppId() {
		return appId;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public String getLogoUrlNo() {
		return logoUrlNo;
	}

	public String getLogoUrlYes() {
		return logoUrlYes;
	}

	public String getUrl() {
		return url;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public void setLogoUrlNo(String logoUrlNo) {
		this.logoUrlNo = logoUrlNo;
	}

	public void setLogoUrlYes(String logoUrlYes) {
		this.logoUrlYes = logoUrlYes;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
