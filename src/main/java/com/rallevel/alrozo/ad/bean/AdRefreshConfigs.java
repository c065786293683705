/*
 * Holds the same two string settings as AdInfoConfig, without productDescription; both are null
 * until set.
 */
package com.rallevel.alrozo.ad.bean;

public class AdRefreshConfigs {
	
	private String apiUrl;
	private String descriptionTXT;
	
	public String getApiUrl() {
		return apiUrl;
	}
	public String getDescriptionTXT() {
		return descriptionTXT;
	}
	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}
	public void setDescriptionTXT(String descriptionTXT) {
		this.descriptionTXT = descriptionTXT;
	}
}
