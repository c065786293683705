/*
 * Response for the same step, adding a RegistOneResponseData payload to the error number,
 * description and success value inherited from Response.
 */
package com.rallevel.alrozo.other.api.register;

import com.rallevel.alrozo.other.api.response.Response;

public class RegistOneResponse extends Response {
	
	private static final long serialVersionUID = -7137981826955333731L;
	
	private RegistOneResponseData data;

	public RegistOneResponseData getData() {
		return data;
	}

	public void setData(RegistOneResponseData data) {
		this.data = data;
	}

	/**
	 * Reads the inherited fields directly and nests the payload's own toString inside the
	 * brackets.
	 */
	@Override
	public String toString() {
		return "RegistOneResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + "]";
	}
	
}
