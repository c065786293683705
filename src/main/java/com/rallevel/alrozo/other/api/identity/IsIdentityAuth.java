/*
 * Serializable reply wrapper for an identity check: an IdentityAuthData payload plus an int
 * success flag, an int error number and error text.
 */
package com.rallevel.alrozo.other.api.identity;

import java.io.Serializable;

public class IsIdentityAuth implements Serializable {

	private static final long serialVersionUID = 1L;
	private IdentityAuthData data;
	private String errorDescription;
	private int errorNo;
	/**
	 * Unlike HomePage, the success flag here is an int, so the reply's field must be read as a
	 * number.
	 */
	private int successful;

	/**
	 * Static accessor that only returns the constant serial version, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public IdentityAuthData getData() {
		return data;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public int getSuccessful() {
		return successful;
	}

	public void setData(IdentityAuthData data) {
		this.data = data;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}
}
