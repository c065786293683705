/*
 * Pairs the shared Response status fields with one UpdateTelResponseData payload through a plain
 * getter and setter.
 */
package com.rallevel.alrozo.model.common.message;

public class UpdateTelResponse extends Response {

	private static final long serialVersionUID = -5649264735290219122L;
	
	private UpdateTelResponseData data;
	
	public UpdateTelResponseData getData() {
		return data;
	}

	public void setData(UpdateTelResponseData data) {
		this.data = data;
	}
}
