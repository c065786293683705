/*
 * Response wrapper that pairs a customer id and a MessageData payload with errorNo and successful
 * codes. Both codes are kept as strings, so callers compare text rather than numbers.
 */
package com.rallevel.alrozo.other.api.user;

import java.io.Serializable;

public class MessageCenter implements Serializable{
	private String custId;
	private MessageData data;
	private String errorNo;
	/**
	 * Held as a String here, while MoneyData in this package uses an int for the same flag.
	 */
	private String successful;
	public String getCustId() {
		return custId;
	}
	public MessageData getData() {
		return data;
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
	public void setData(MessageData data) {
		this.data = data;
	}
	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
}
