package com.alrozo.sdk.bean;

/**
 * One ID card verification entry; origin holds what the identity source returned.
 */
public class IdcardSecondData {

	private IdCardOrigin origin;

	public IdCardOrigin getOrigin() {
		return origin;
	}
}
