/*
 * Generic response wrapper: subclasses fix T to a payload type and inherit the success flag, error
 * text and custId with their accessors.
 */
package com.rallevel.alrozo.ad.bean;

import java.io.Serializable;

public class BaseResult<T> implements Serializable {

	protected String successful; 
	protected String errorDescription;
	/**
	 * data is private while the other three fields are protected, so subclasses reach it only
	 * through getData and setData.
	 */
	private T data;
	public String getCustId() {
		return custId;
	}
	protected String custId;
	
	public String getSuccessful() {
		return successful;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	
	public T getData() {
		return data;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setData(T data) {
		this.data = data;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
}
