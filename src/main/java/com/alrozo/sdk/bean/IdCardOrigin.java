package com.alrozo.sdk.bean;

/**
 * What the identity source returned for one verification.
 */
public class IdCardOrigin {

	private IdCardResult result;

	public IdCardResult getResult() {
		return result;
	}
}
