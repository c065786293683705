/*
 * Pairs a SigninResponseData payload with the shared Response status fields. It has no toString of
 * its own, so printing it shows only the inherited fields.
 */
package com.rallevel.alrozo.model.common.message;

public class SigninResponse extends Response {

	private static final long serialVersionUID = 3937906954833519584L;

	private SigninResponseData data;

	public SigninResponseData getData() {
		return data;
	}

	public void setData(SigninResponseData data) {
		this.data = data;
	}

}
