/*
 * Plain holder for three string settings that hang off an ad record; each getter returns the field
 * exactly as last set, and all three stay null until set.
 */
package com.rallevel.alrozo.ad.bean;

public class AdInfoConfig {
	
	private String apiUrl;
	private String descriptionTXT;
	private String productDescription;
	public String getApiUrl() {
		return apiUrl;
	}
	public String getDescriptionTXT() {
		return descriptionTXT;
	}
	public String getProductDescription() {
		return productDescription;
	}
	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}
	public void setDescriptionTXT(String descriptionTXT) {
		this.descriptionTXT = descriptionTXT;
	}
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}
}
