/*
 * Holds one ad record with the same fields as AdInfoData, except that configs is an
 * AdRefreshConfigs; accessors only store and return values.
 */
package com.rallevel.alrozo.ad.bean;

public class AdRefreshData {
	
	private String actionUrl;
	private String code;
	/**
	 * Null until set; the nested type has no productDescription, so code written for AdInfoData's
	 * configs cannot read that field here.
	 */
	private AdRefreshConfigs configs;
	private String id;
	/**
	 * A primitive int reads 0 when never set, so an absent isUse cannot be told apart from a set
	 * 0.
	 */
	private int isUse;
	private String position;
	private int sequence;
	private String url;
	
	public String getActionUrl() {
		return actionUrl;
	}
	public String getCode() {
		return code;
	}
	public AdRefreshConfigs getConfigs() {
		return configs;
	}
	public String getId() {
		return id;
	}
	public int getIsUse() {
		return isUse;
	}
	public String getPosition() {
		return position;
	}
	public int getSequence() {
		return sequence;
	}
	public String getUrl() {
		return url;
	}
	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setConfigs(AdRefreshConfigs configs) {
		this.configs = configs;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
