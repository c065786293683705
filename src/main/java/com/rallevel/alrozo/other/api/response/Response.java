/*
 * Serializable result holder carrying an error number and description, an int success flag, a
 * customer id and a message, all set and read through plain accessors. toString joins every field
 * into one line, which suits logging.
 */
package com.rallevel.alrozo.other.api.response;

import java.io.Serializable;

public class Response implements Serializable {
	private static final long serialVersionUID = -3040475376676164603L;
	protected String errorDescription;
	protected String errorNo;
	/**
	 * Stays 0 until setSuccessful is called, since int fields default to zero; this class gives no
	 * meaning to any value.
	 */
	protected int successful;
	protected String custId;
	protected String msg;

	public String getCustId() {
		return this.custId;
	}

	public String getErrorDescription() {
		return this.errorDescription;
	}

	public String getErrorNo() {
		return this.errorNo;
	}

	public String getMsg() {
		return this.msg;
	}

	public int getSuccessful() {
		return this.successful;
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

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	@Override
	public String toString() {
		return "Response [errorDescription=" + this.errorDescription + ", errorNo=" + this.errorNo + ", successful=" + this.successful + ", custId=" + this.custId
				+ ", msg=" + this.msg + "]";
	}
}
