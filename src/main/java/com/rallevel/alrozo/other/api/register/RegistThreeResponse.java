/*
 * Response for the third request, adding a RegistThreeResponseData payload to the fields inherited
 * from Response.
 */
package com.rallevel.alrozo.other.api.register;

import com.rallevel.alrozo.other.api.response.Response;

public class RegistThreeResponse extends Response {

	private static final long serialVersionUID = 6437328942598142260L;

	private RegistThreeResponseData data;

	public RegistThreeResponseData getData() {
		return data;
	}

	public void setData(RegistThreeResponseData data) {
		this.data = data;
	}

	/**
	 * Unlike RegistOneResponse, this also prints the inherited custId after the success value.
	 */
	@Override
	public String toString() {
		return "RegistThreeResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId="+custId+"]";
	}

	
}
