/*
 * Holds avgAmount as a Serializable String, so the value passes through unparsed, e.g. 3500.00
 * keeps its trailing zeros; toString prints it.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class RegisterSuccessResponseData implements Serializable {

	private static final long serialVersionUID = 4987063362141009033L;
	
	private String avgAmount;

	public String getAvgAmount() {
		return avgAmount;
	}

	public void setAvgAmount(String avgAmount) {
		this.avgAmount = avgAmount;
	}

	@Override
	public String toString() {
		return "RegisterSuccessResponseData [avgAmount=" + avgAmount + "]";
	}
	
	
}
