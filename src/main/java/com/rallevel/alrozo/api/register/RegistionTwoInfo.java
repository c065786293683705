/*
 * Holds the second registration step reply as four private status strings with no payload, each
 * read and written only through its getter and setter. All four start as null, so a reply that
 * never sets successful or errorNo leaves them null.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

public class RegistionTwoInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorDescription;

	private String errorNo;

	private String successful;
	private String custId;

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

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

}
