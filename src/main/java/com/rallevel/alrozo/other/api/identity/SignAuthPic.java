/*
 * Serializable reply carrying a SignCardAuthData payload, a message and an int success flag.
 */
package com.rallevel.alrozo.other.api.identity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape.
 */
public class SignAuthPic implements Serializable {

	private SignCardAuthData data;
	private String message;
	private int successful;

	public SignCardAuthData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getSuccessful() {
		return successful;
	}

	public void setData(SignCardAuthData data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

}
