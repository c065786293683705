/*
 * Submits a verification code for a customer together with a card phone number; toString prints
 * all three fields as stored.
 */
package com.rallevel.alrozo.model.common.message;

public class QcashnewCheckCodeReq extends Request{
	private String CUSTOMER_ID;
	private String code;
	private String cardPhone;
	
	public String getCardPhone() {
		return cardPhone;
	}
	public void setCardPhone(String cardPhone) {
		this.cardPhone = cardPhone;
	}
	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}
	/**
	 * The parameter is spelled cUSTOMER_ID so the bare assignment reaches the field; reusing the
	 * field's name would shadow it.
	 */
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	
	@Override
	public String toString() {
		return "QcashnewCheckCodeReq [CUSTOMER_ID=" + CUSTOMER_ID + ", code="
				+ code + ", cardPhone=" + cardPhone + "]";
	}
	
	
}
