/*
 * Request subclass carrying an id card number and a phone number.
 */
package com.rallevel.alrozo.other.api.forget;

import com.rallevel.alrozo.other.api.request.Request;

public class IndependentPasswordRequest extends Request {

	private static final long serialVersionUID = -2760079974238124118L;

	private String idCard;
	private String phoneNum;

	public String getIdCard() {
		return idCard;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	@Override
	public String toString() {
		// Prints phoneNum before idCard, the reverse of field order; a null field prints as null.
		return "IndependentPasswordRequest [phoneNum=" + phoneNum + ", idCard="
				+ idCard + "]";
	}

}
