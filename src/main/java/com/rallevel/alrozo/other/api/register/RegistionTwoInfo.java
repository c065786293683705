/*
 * Serializable step-two result holding the customer id, error number, error description and
 * success flag, all as Strings. It has no payload object and no toString.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

public class RegistionTwoInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String custId;
	private String errorDescription;
	private String errorNo;
	/**
	 * Because this is a String, a success check must compare text, and an unset value is null
	 * rather than the 0 an int field would give.
	 */
	private String successful;
	
	public String getCustId() {
		return custId;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public String getErrorNo() {
		return errorNo;
	}
	public String getSuccessful() {
		return successful;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
	
	
}
