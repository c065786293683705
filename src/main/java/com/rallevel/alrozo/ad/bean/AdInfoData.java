/*
 * Holds one ad record: strings for id, code, position and two links, the ints isUse and sequence,
 * and a nested AdInfoConfig; accessors only store and return, with no checks or defaults.
 */
package com.rallevel.alrozo.ad.bean;

public class AdInfoData {
	
	private String actionUrl;
	private String code;
	/**
	 * Stays null until setConfigs is called, so callers must null-check getConfigs() before
	 * reading apiUrl or the description strings from it.
	 */
	private AdInfoConfig configs;
	private String id;
	private int  isUse;
	private String position;
	private int sequence;
	private String url;
	public String getActionUrl() {
		return actionUrl;
	}
	public String getCode() {
		return code;
	}
	public AdInfoConfig getConfigs() {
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
	public void setConfigs(AdInfoConfig configs) {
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
