/*
 * Puts a ConsumeIndexData payload in the data field of a BaseResponse subclass; data stays null
 * until setData is called.
 */
package com.rallevel.alrozo.other.api.creditpay;

import com.rallevel.alrozo.other.api.BaseResponse;

public class ConsumeIndexResult extends BaseResponse {

	private static final long serialVersionUID = 1618166018584807794L;

	private ConsumeIndexData data;

	public ConsumeIndexData getData() {
		return data;
	}

	public void setData(ConsumeIndexData data) {
		this.data = data;
	}
	
}
