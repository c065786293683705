/*
 * Serializable base for responses, holding status and error text plus a customer id. Subclasses
 * add a typed data payload, and they can read these fields directly through protected access.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class Response implements Serializable {

	private static final long serialVersionUID = -3040475376676164603L;

	protected String errorDescription;

	protected String errorNo;

	/**
	 * Kept as a String rather than a boolean, so callers compare its text, and null means it was
	 * never set.
	 */
	protected String successful;
	
	/**
	 * Protected so that subclasses can use it directly, as VoyeurHistoryResponse's toString does.
	 */
	protected String custId;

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

	public String getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}

	public String getSuccessful() {
		return successful;
	}

	public void setSuccessful(String successful) {
		this.successful = successful;
	}

	/**
	 * Subclasses that do not override this print only errorDescription, errorNo and successful;
	 * custId is not included.
	 */
	@Override
	public String toString() {
		return "Response [errorDescription=" + errorDescription + ", errorNo="
				+ errorNo + ", successful=" + successful + "]";
	}

}
