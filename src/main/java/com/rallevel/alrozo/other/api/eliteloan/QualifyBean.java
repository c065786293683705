/*
 * Describes the result of one authorization item: code, display name, logo link, result flag and a
 * free-text note, all Strings. Getters and setters only read and write their fields.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 * 每一项授权的结果
 */
public class QualifyBean implements Serializable {
	/**
	 * 授权项的英文名称
	 */
	private String qualifyCode;
	/**
	 * 授权项的中文名称
	 */
	private String qualifyName;
	/**
	 * logo的URL
	 */
	private String logoUrl;
	/**
	 * 授权项的授权结果，1为已授权 2为未授权
	 */
	private String qualifyResult;

	/**
	 * 备注
	 */
	private String extra;

	/**
	 * 授权项的英文名称
	 */
	public String getQualifyCode() {
		return qualifyCode;
	}

	/**
	 * 授权项的中文名称
	 */
	public String getQualifyName() {
		return qualifyName;
	}

	/**
	 * logo的URL
	 */
	public String getLogoUrl() {
		return logoUrl;
	}

	/**
	 * 授权项的授权结果，1为已授权 2为未授权
	 */
	public String getQualifyResult() {
		// Returned as text, so a check for an authorized item compares against "1" rather than the
		// int 1.
		return qualifyResult;
	}

	/**
	 * 授权项的英文名称
	 */
	public void setQualifyCode(String qualifyCode) {
		this.qualifyCode = qualifyCode;
	}

	/**
	 * 授权项的中文名称
	 */
	public void setQualifyName(String qualifyName) {
		this.qualifyName = qualifyName;
	}

	/**
	 * logo的URL
	 */
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * 授权项的授权结果，1为已授权 2为未授权
	 */
	public void setQualifyResult(String qualifyResult) {
		this.qualifyResult = qualifyResult;
	}

	/**
	 * The note is free text and reads null until set, so callers check it before use.
	 */
	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

}
