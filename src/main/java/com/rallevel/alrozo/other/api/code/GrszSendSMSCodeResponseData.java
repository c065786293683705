/*
 * Payload of the SMS-code response: a count, an isSend string and a numeric status, with plain
 * accessors.
 */
package com.rallevel.alrozo.other.api.code;

import java.io.Serializable;

public class GrszSendSMSCodeResponseData implements Serializable {

	private static final long serialVersionUID = -4074315562084403816L;

	private int count;

	private String isSend;

	private int status;

	public int getCount() {
		return count;
	}

	public String getIsSend() {
		return isSend;
	}

	public int getStatus() {
		return status;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIsSend(String isSend) {
		this.isSend = isSend;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * status is left out of this text, so logs show only count and isSend.
	 */
	@Override
	public String toString() {
		return "GrszSendSMSCodeResponseData [count=" + count + ", isSend="
				+ isSend + "]";
	}

}
