/*
 * Serializable wrapper for a first-step result: a RegistionFristInfo payload plus custId, error
 * number, error description and an int success value. These mirror the Response fields without
 * extending Response.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

public class RegistionFristData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private RegistionFristInfo data;
	private String errorDescription;
	private int errorNo;
	private int successful;
	private String custId;

	public String getCustId() {
		return custId;
	}
	public RegistionFristInfo getData() {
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
	public void setData(RegistionFristInfo data) {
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
	 * Prints under the label RegistionData and covers data, the error fields and successful. The
	 * payload defines no toString, so it appears as its class name and hash.
	 */
	@Override
	public String toString() {
		return "RegistionData [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + "]";
	}

}
