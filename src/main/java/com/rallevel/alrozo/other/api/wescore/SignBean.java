/*
 * Plain holder for a customer id and four item and score values. All five are Strings, so
 * numeric-looking ones such as itemNum and wescoreValue reach callers unparsed, and unset ones are
 * null.
 */
package com.rallevel.alrozo.other.api.wescore;

public class SignBean {
	private String CUSTOMER_ID;
	private String item;
	private String itemNum;
	/**
	 * weScoreStatus and wescoreValue differ in capitalisation; each accessor name follows its
	 * field exactly.
	 */
	private String weScoreStatus;
	private String wescoreValue;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public String getItem() {
		return item;
	}

	public String getItemNum() {
		return itemNum;
	}

	public String getWeScoreStatus() {
		return weScoreStatus;
	}

	public String getWescoreValue() {
		return wescoreValue;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public void setItemNum(String itemNum) {
		this.itemNum = itemNum;
	}

	public void setWeScoreStatus(String weScoreStatus) {
		this.weScoreStatus = weScoreStatus;
	}

	public void setWescoreValue(String wescoreValue) {
		this.wescoreValue = wescoreValue;
	}

}
