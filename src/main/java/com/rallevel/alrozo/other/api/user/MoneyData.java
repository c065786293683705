/*
 * Response wrapper around a MoneyBean payload with int errorNo and successful codes. Because they
 * are primitives, a response that lacks them reads back as 0 rather than null.
 */
package com.rallevel.alrozo.other.api.user;

public class MoneyData {
	private MoneyBean data;
	private int errorNo;
	private int successful;

	public MoneyBean getData() {
		return data;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public int getSuccessful() {
		return successful;
	}

	public void setData(MoneyBean data) {
		this.data = data;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

}
