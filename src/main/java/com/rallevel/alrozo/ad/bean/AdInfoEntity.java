/*
 * Wraps one AdInfoData with a success flag and an error text; successful is a String, not a
 * boolean, so callers compare its text.
 */
package com.rallevel.alrozo.ad.bean;

public class AdInfoEntity{
	
	private AdInfoData data;
	private String errorDescription;
	private String successful;
	
	public AdInfoData getData() {
		return data;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public String getSuccessful() {
		return successful;
	}
	public void setData(AdInfoData data) {
		this.data = data;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
	
}
