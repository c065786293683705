/*
 * Holds a LocalPhoneData payload with an error text and a String success flag; it has no custId
 * and does not extend BaseResult, so code typed against BaseResult cannot accept it.
 */
package com.rallevel.alrozo.ad.bean;

public class LocalPhoneEntity {

	private LocalPhoneData data;
	private String errorDescription;
	private String successful;
	public LocalPhoneData getData() {
		return data;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public String getSuccessful() {
		return successful;
	}
	public void setData(LocalPhoneData data) {
		this.data = data;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
}
