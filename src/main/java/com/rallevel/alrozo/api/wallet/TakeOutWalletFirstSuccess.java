/*
 * Serializable reply for a first cash-out: customer id, error text and number, a successful int,
 * and a nested TakeOutWalletFirstSuccessData with the per-check results. Accessors only store and
 * return fields.
 */
package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;

public class TakeOutWalletFirstSuccess implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String custId;
	private String errorDescription;
	private int errorNo;
	private int successful;
	/**
	 * Stays null if setData is never called; toString then prints data=null rather than failing.
	 */
	private TakeOutWalletFirstSuccessData data;
	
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
	
	public TakeOutWalletFirstSuccessData getData() {
		return data;
	}
	public void setData(TakeOutWalletFirstSuccessData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		// Concatenation appends data through its own toString, so the nested check results appear
		// inside this one line.
		return "TakeOutWalletFirstSuccess [custId=" + custId
				+ ", errorDescription=" + errorDescription + ", errorNo="
				+ errorNo + ", successful=" + successful + ", data=" + data
				+ "]";
	}
	
}
