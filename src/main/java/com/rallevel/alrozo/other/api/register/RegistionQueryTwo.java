/*
 * Serializable wrapper with custId, a RegistionQueryTwoData payload, an error number, a
 * description and an int success value, kept separate from Response.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

public class RegistionQueryTwo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String custId;
	private RegistionQueryTwoData data;
	private String errorDescription;
	private int errorNo;
	/**
	 * errorNo and successful are ints here but Strings in RegistionTwoInfo, so the two step-two
	 * shapes cannot share parsing of these fields, and an unset int reads 0.
	 */
	private int successful;
	public String getCustId() {
		return custId;
	}
	public RegistionQueryTwoData getData() {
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

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setData(RegistionQueryTwoData data) {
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
	
	/**
	 * Puts custId first and then data, so the payload's own text appears nested inside the
	 * brackets, followed by the error fields.
	 */
	@Override
	public String toString() {
		return "RegistionQueryTwo [custId=" + custId + ", data=" + data
				+ ", errorDescription=" + errorDescription + ", errorNo="
				+ errorNo + ", successful=" + successful + "]";
	}
	

}
