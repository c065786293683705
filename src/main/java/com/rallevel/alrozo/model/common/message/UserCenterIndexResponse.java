/*
 * Pairs the shared Response status fields with a UserCenterIndexResponseData payload. Printing it
 * shows only the inherited status fields.
 */
package com.rallevel.alrozo.model.common.message;

/**
 * (注释)首页
 * 
 */
public class UserCenterIndexResponse extends Response {

	private static final long serialVersionUID = -5636083235945622689L;

	private UserCenterIndexResponseData data;

	public UserCenterIndexResponseData getData() {
		return data;
	}

	public void setData(UserCenterIndexResponseData data) {
		this.data = data;
	}
	
	
}
