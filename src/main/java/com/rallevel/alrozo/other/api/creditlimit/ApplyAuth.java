/*
 * Serializable response wrapper: an ApplyAuthData payload, an int success flag and a message.
 */
package com.rallevel.alrozo.other.api.creditlimit;

import java.io.Serializable;

public class ApplyAuth implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ApplyAuthData declares no toString of its own, so toString prints this payload as a class
	 * name and hash code, or as null while unset.
	 */
	private ApplyAuthData data;
	private int successful;
	private String message;

	public ApplyAuthData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getSuccessful() {
		return successful;
	}

	public void setData(ApplyAuthData data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	@Override
	public String toString() {
		return "ApplyAuth [data=" + data + ", successful=" + successful
				+ ", message=" + message + "]";
	}

}
