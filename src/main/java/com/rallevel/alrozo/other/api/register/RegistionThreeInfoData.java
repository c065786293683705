/*
 * Serializable payload holding one failure type as text, named failType. Its accessor-derived
 * property therefore differs from the failtype property of RegistOneResponseData.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

public class RegistionThreeInfoData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String failType; //失败类型

	public String getFailType() {
		return failType;
	}

	public void setFailType(String failType) {
		this.failType = failType;
	}
	
}
