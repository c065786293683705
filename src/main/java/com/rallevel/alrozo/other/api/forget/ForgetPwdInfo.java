/*
 * Serializable reply for the forget-password flow with int success and error codes, a customer and
 * user id, and a code-check flag. Its data field holds another ForgetPwdInfo, so one reply can
 * nest a second of the same shape.
 */
package com.rallevel.alrozo.other.api.forget;

import java.io.Serializable;

public class ForgetPwdInfo implements Serializable{

	private static final long serialVersionUID = 1L;

	protected int successful;
	
	//验证码是否正确
	private int isTrueCode;
	private String userId;
	protected String custId;
	
	protected String errorDescription;
	protected int errorNo;
	
	/**
	 * Same type as its owner; it is null until set, and a chain of nested instances is serialized
	 * in full along with the outer one.
	 */
	private ForgetPwdInfo data;

	public String getCustId() {
		return custId;
	}

	public ForgetPwdInfo getData() {
		return data;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public int getIsTrueCode() {
		return isTrueCode;
	}

	public int getSuccessful() {
		return successful;
	}

	public String getUserId() {
		return userId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setData(ForgetPwdInfo data) {
		this.data = data;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public void setIsTrueCode(int isTrueCode) {
		this.isTrueCode = isTrueCode;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


}
