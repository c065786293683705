package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 * One bank of the bank list. id is text but has to hold a decimal integer, since callers turn it
 * into an int bank id.
 */
public class BankBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String bankCode;
	private String bankName;
	private String createTime;
	private String id;
	private String logoUrl;

	public String getBankCode() {
		return bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	@Override
	public String toString() {
		return "BankBean [id=" + id + ", bankCode=" + bankCode + ", bankName="
				+ bankName + ", logoUrl=" + logoUrl + ", createTime=" + createTime + "]";
	}

}
