/*
 * Describes one authorization item of an ApplyAuthModel group as a serializable bean; seven fields
 * carry explicit initializers, while the rest start at null or 0.
 */
package com.rallevel.alrozo.other.api.creditlimit;

import java.io.Serializable;

public class ApplyAuthLogo implements Serializable {

	private static final long serialVersionUID = 1L;
	private int authId;
	/**
	 * authUrl, grantName, logoUrlNo and logoUrlYes start as empty strings, so reading them before
	 * a setter runs gives "" rather than null, though a setter can still store null.
	 */
	private String authUrl = "";
	/**
	 * A String defaulting to "0", so checks must use equals: "0".equals(getAuthView()) is true on
	 * a fresh instance.
	 */
	private String authView = "0";
	private String grantCode;
	private String grantName = "";
	/**
	 * isRepeat and isUse start at -1 instead of Java's default 0, so a fresh instance reads -1 for
	 * both until their setters run.
	 */
	private int isRepeat = -1;
	private int isUse = -1;
	private String logoUrlNo = "";
	private String logoUrlYes = "";
	/**
	 * maxCount, currentCount and isJudgeCount have no initializer and start at 0; nothing here
	 * keeps currentCount at or below maxCount.
	 */
	private int maxCount;
	private int currentCount;
	private int isJudgeCount;
	private String authRemind;

	public int getAuthId() {
		return authId;
	}

	public String getAuthRemind() {
		return authRemind;
	}

	public String getAuthUrl() {
		return authUrl;
	}

	public String getAuthView() {
		return authView;
	}

	public int getCurrentCount() {
		return currentCount;
	}

	public String getGrantCode() {
		return grantCode;
	}

	public String getGrantName() {
		return grantName;
	}

	public int getIsJudgeCount() {
		return isJudgeCount;
	}

	public int getIsRepeat() {
		return isRepeat;
	}

	public int getIsUse() {
		return isUse;
	}

	public String getLogoUrlNo() {
		return logoUrlNo;
	}

	public String getLogoUrlYes() {
		return logoUrlYes;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setAuthId(int authId) {
		this.authId = authId;
	}

	public void setAuthRemind(String authRemind) {
		this.authRemind = authRemind;
	}

	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}

	public void setAuthView(String authView) {
		this.authView = authView;
	}

	public void setCurrentCount(int currentCount) {
		this.currentCount = currentCount;
	}

	public void setGrantCode(String grantCode) {
		this.grantCode = grantCode;
	}

	public void setGrantName(String grantName) {
		this.grantName = grantName;
	}

	public void setIsJudgeCount(int isJudgeCount) {
		this.isJudgeCount = isJudgeCount;
	}

	public void setIsRepeat(int isRepeat) {
		this.isRepeat = isRepeat;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public void setLogoUrlNo(String logoUrlNo) {
		this.logoUrlNo = logoUrlNo;
	}

	public void setLogoUrlYes(String logoUrlYes) {
		this.logoUrlYes = logoUrlYes;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Lists every field except authRemind, so that value never appears in this string.
	 */
	@Override
	public String toString() {
		return "ApplyAuthLogo [authId=" + authId + ", authUrl=" + authUrl
				+ ", authView=" + authView + ", grantCode=" + grantCode
				+ ", grantName=" + grantName + ", isRepeat=" + isRepeat
				+ ", isUse=" + isUse + ", logoUrlNo=" + logoUrlNo
				+ ", logoUrlYes=" + logoUrlYes + ", maxCount=" + maxCount
				+ ", currentCount=" + currentCount + ", isJudgeCount="
				+ isJudgeCount + "]";
	}

}
