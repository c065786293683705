/*
 * Response subclass adding one IndependentPasswordResponseData payload to the inherited status
 * fields.
 */
package com.rallevel.alrozo.other.api.forget;

import com.rallevel.alrozo.other.api.response.Response;

public class IndependentPasswordResponse extends Response {

	private static final long serialVersionUID = 4734417114325854743L;
	
	private IndependentPasswordResponseData data;

	public IndependentPasswordResponseData getData() {
		return data;
	}

	public void setData(IndependentPasswordResponseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Reads errorDescription, errorNo, successful and custId straight from the Response
		// superclass; a null data prints as null, otherwise its own toString is used.
		return "IndependentPasswordResponse [data=" + data
				+ ", errorDescription=" + errorDescription + ", errorNo="
				+ errorNo + ", successful=" + successful + ", custId="
				+ custId + "]";
	}

}
