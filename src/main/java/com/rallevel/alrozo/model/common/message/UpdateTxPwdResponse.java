/*
 * Pairs the shared Response status fields with one UpdateTxPwdResponseData payload through a plain
 * getter and setter.
 */
package com.rallevel.alrozo.model.common.message;

public class UpdateTxPwdResponse extends Response {

	private static final long serialVersionUID = -4565636854883407313L;
	private UpdateTxPwdResponseData data;

	public UpdateTxPwdResponseData getData() {
		return data;
	}

	public void setData(UpdateTxPwdResponseData data) {
		this.data = data;
	}
}
