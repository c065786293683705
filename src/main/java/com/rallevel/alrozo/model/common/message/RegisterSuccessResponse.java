/*
 * Wraps one RegisterSuccessResponseData; with no toString override here, printing it uses whatever
 * Response or Object supplies.
 */
package com.rallevel.alrozo.model.common.message;

public class RegisterSuccessResponse extends Response{

	private static final long serialVersionUID = -3787381454454053448L;
	
	private RegisterSuccessResponseData data;

	public RegisterSuccessResponseData getData() {
		return data;
	}

	public void setData(RegisterSuccessResponseData data) {
		this.data = data;
	}
}
