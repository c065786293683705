/*
 * Response envelope that wraps one UserCenterInfo payload with a customer id, an error description
 * and int success and error codes. Each value is held exactly as given.
 */
package com.rallevel.alrozo.other.api.user;

import java.io.Serializable;

public class UserCenterInfoData implements Serializable{
	
	
	private static final long serialVersionUID = 1L;
	private String  custId;
	
	private UserCenterInfo data;
	
	private String  errorDescription;
	
	/**
	 * Primitive ints, so a missing successful or errorNo reads as 0, the same as an explicit 0.
	 */
	private int successful;
	
	private int errorNo;

	public String getCustId() {
		return custId;
	}

	public UserCenterInfo getData() {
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

	public void setData(UserCenterInfo data) {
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
