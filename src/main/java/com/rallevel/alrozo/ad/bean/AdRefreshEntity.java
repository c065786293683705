/*
 * Wraps a success flag, an error text and data; data is typed AdInfoData, so its configs are
 * AdInfoConfig with productDescription, and AdRefreshData is not used here.
 */
package com.rallevel.alrozo.ad.bean;

public class AdRefreshEntity {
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
