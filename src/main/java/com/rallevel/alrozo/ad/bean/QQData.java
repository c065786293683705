package com.rallevel.alrozo.ad.bean;

/**
 * Answer of the QQ request; value is the QQ text handed on to the ad dialog.
 */
public class QQData {

	private String value;

	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
