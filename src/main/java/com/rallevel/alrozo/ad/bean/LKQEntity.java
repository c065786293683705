/*
 * Response holder with custId, an LKQData payload, error text and a String success flag; it
 * declares these fields itself instead of extending BaseResult, so it cannot be used where a
 * BaseResult is expected.
 */
package com.rallevel.alrozo.ad.bean;

public class LKQEntity {
	
	private String custId;
	private LKQData data;
	private String errorDescription;
	private String successful;
	
	public String getCustId() {
		return custId;
	}
	public LKQData getData() {
		return data;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public String getSuccessful() {
		return successful;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setData(LKQData data) {
		this.data = data;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
}
