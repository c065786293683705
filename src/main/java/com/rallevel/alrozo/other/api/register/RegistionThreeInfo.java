/*
 * Serializable result holder for step three. It holds a String error number, customer id,
 * description and success flag, plus a RegistionThreeInfoData payload, and defines no toString.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

public class RegistionThreeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These four fields are protected, so subclasses and classes in this package can change them
	 * without the setters; only data stays private.
	 */
	protected String errorNo;
	protected String custId; //客户ID
	protected String errorDescription;
	protected String successful; //是否成功
	private RegistionThreeInfoData data;
	
	public String getCustId() {
		return custId;
	}

	public RegistionThreeInfoData getData() {
		return data;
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

	public void setData(RegistionThreeInfoData data) {
		this.data = data;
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
