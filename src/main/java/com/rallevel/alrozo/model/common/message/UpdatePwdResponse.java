/*
 * Pairs an UpdatePwdResponseData payload with the shared Response status fields through a plain
 * getter and setter.
 */
package com.rallevel.alrozo.model.common.message;

public class UpdatePwdResponse extends Response {

	private static final long serialVersionUID = -4565636854883407313L;
	private UpdatePwdResponseData data;

	public UpdatePwdResponseData getData() {
		return data;
	}

	public void setData(UpdatePwdResponseData data) {
		this.data = data;
	}
}
