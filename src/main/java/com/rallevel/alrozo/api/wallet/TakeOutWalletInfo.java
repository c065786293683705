/*
 * Serializable reply wrapping one TakeOutWalletData with the customer id, error text and number,
 * and a successful int. It has the same outer shape as TakeOutWalletFirstSuccess but carries the
 * wallet payload instead of check results.
 */
package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;

public class TakeOutWalletInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * setData keeps the caller's object, so later setter calls on that TakeOutWalletData show
	 * through getData; a null value prints as data=null in toString.
	 */
	private TakeOutWalletData data;
	private String custId;
	private String errorDescription;
	private int errorNo;
	private int successful;

	public TakeOutWalletData getData() {
		return data;
	}

	public void setData(TakeOutWalletData data) {
		this.data = data;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public int getSuccessful() {
		return successful;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	@Override
	public String toString() {
		return "TakeOutWalletInfo [data=" + data + ", custId=" + custId
				+ ", errorDescription=" + errorDescription + ", errorNo="
				+ errorNo + ", successful=" + successful + "]";
	}

	
}
