/*
 * Response subtype that adds a single GrszSendSMSCodeResponseData payload to what Response
 * provides.
 */
package com.rallevel.alrozo.other.api.code;

import com.rallevel.alrozo.other.api.response.Response;

public class GrszSendSMSCodeResponse extends Response {
	
	private static final long serialVersionUID = -4074315562084403816L;
	
	/**
	 * Null until setData is called, and toString then prints data=null.
	 */
	private GrszSendSMSCodeResponseData data;

	public GrszSendSMSCodeResponseData getData() {
		return data;
	}

	public void setData(GrszSendSMSCodeResponseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		super.toString();
		return "GrszSendSMSCodeResponse [data=" + data + "]";
	}

}
