/*
 * Request holding a customer id and a raw JSON string for a history query. It can be built empty
 * or with the customer id already set. It declares no serialVersionUID, so the runtime derives one
 * from its structure.
 */
package com.rallevel.alrozo.model.common.message;

/**
 * (注释)用户历史记录请求包
 *
 */
public class VoyeurHistoryRequest extends Request {

	/**
	 * Kept as unparsed text; nothing here checks that it is valid JSON.
	 */
	private String jsonData;
	private String CUSTOMER_ID;
	public String getJsonData() {
		return jsonData;
	}
	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}
	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
	public VoyeurHistoryRequest(String cID) {
		CUSTOMER_ID = cID;
	}
	/**
	 * Declaring the String constructor removes the implicit no-argument one, so this empty
	 * constructor keeps new VoyeurHistoryRequest() available.
	 */
	public VoyeurHistoryRequest() {
		
	}
	@Override
	public String toString() {
		return "VoyeurHistoryRequest [CUSTOMER_ID=" + CUSTOMER_ID
				+ ", jsonData=" + jsonData + "]";
	}
	
	
}
