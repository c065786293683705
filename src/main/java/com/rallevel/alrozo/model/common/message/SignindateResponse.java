/*
 * Wraps a SignindateResponseData payload in the shared Response status fields; its inherited
 * toString prints only those fields.
 */
package com.rallevel.alrozo.model.common.message;

public class SignindateResponse extends Response {

	private static final long serialVersionUID = -2921281153376590031L;

	private SignindateResponseData data;

	public SignindateResponseData getData() {
		return data;
	}

	public void setData(SignindateResponseData data) {
		this.data = data;
	}

}
