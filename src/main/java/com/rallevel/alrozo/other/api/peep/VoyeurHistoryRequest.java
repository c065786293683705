/*
 * A Request carrying a customer id and a raw JSON parameter string. The one-argument constructor
 * fills only the id and leaves jsonData null.
 */
package com.rallevel.alrozo.other.api.peep;

import com.rallevel.alrozo.other.api.request.Request;

public class VoyeurHistoryRequest extends Request {
	/**
	 * 请求参数json串
	 */
	private String jsonData;
	private String CUSTOMER_ID;

	/**
	 * Both fields stay null until their setters are called.
	 */
	public VoyeurHistoryRequest() {

	}

	public VoyeurHistoryRequest(String customerId) {
		CUSTOMER_ID = customerId;
	}

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	@Override
	public String toString() {
		return "VoyeurHistoryRequest [CUSTOMER_ID=" + CUSTOMER_ID
				+ ", jsonData=" + jsonData + "]";
	}
	
	

}
