/*
 * Holds one decoded message center response: a customer id, an error number, a success flag and
 * the nested page of messages, filled by Gson from JSON field names.
 */
package com.rallevel.alrozo.msg.center.data;

import java.io.Serializable;

public class MessageCenterData implements Serializable{

	private static final long serialVersionUID = 1L;
	private String custId;
	private int errorNo;
	/**
	 * The model treats only 1 as success; any other value, including the default 0 when the JSON
	 * lacks this field, leaves the item list untouched.
	 */
	private int successful;
	private MessageCenterList data;

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public int getSuccessful() {
		return successful;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	public MessageCenterList getData() {
		return data;
	}

	public void setData(MessageCenterList data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "MessageCenterData [custId=" + custId + ", errorNo=" + errorNo
				+ ", successful=" + successful + ", data=" + data + "]";
	}	
}
