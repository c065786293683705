/*
 * Customer profile payload carried inside UserCenterInfoData: identity, card and phone strings,
 * several status flags, a name and a url, each with a plain getter and setter. Every one of the
 * eleven fields is a String, including the is-prefixed flags. toString joins all of them into one
 * line.
 */
package com.rallevel.alrozo.other.api.user;

import java.io.Serializable;

public class UserCenterInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	
	private String	customerid;
	private String 	idcard;
	private String	cardNumber;
	/**
	 * The is-prefixed fields are Strings, not booleans. Getters return the raw text and an unset
	 * flag is null rather than false, so callers must compare values instead of testing truth.
	 */
	private String	isNo;
	private String	isEmailCheck;
	private String	phone;
	private String	isTkOn;
	private String  isOver;
	private String 	name;
	private String 	url;
	/**
	 * phone and phoneNum are separate fields; setting one never updates the other.
	 */
	private String phoneNum;
	
	public String getCardNumber() {
		return cardNumber;
	}
	public String getCustomerid() {
		return customerid;
	}
	public String getIdcard() {
		return idcard;
	}
	public String getIsEmailCheck() {
		return isEmailCheck;
	}
	public String getIsNo() {
		return isNo;
	}
	public String getIsOver() {
		return isOver;
	}
	public String getIsTkOn() {
		return isTkOn;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public String getUrl() {
		return url;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public void setIsEmailCheck(String isEmailCheck) {
		this.isEmailCheck = isEmailCheck;
	}
	public void setIsNo(String isNo) {
		this.isNo = isNo;
	}
	public void setIsOver(String isOver) {
		this.isOver = isOver;
	}
	public void setIsTkOn(String isTkOn) {
		this.isTkOn = isTkOn;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Prints each field verbatim, idcard and cardNumber included, so anything that logs this
	 * object records them in full.
	 */
	@Override
	public String toString() {
		return "UserCenterInfo [customerid=" + customerid + ", idcard="
				+ idcard + ", cardNumber=" + cardNumber + ", isNo=" + isNo
				+ ", isEmailCheck=" + isEmailCheck + ", phone=" + phone
				+ ", isTkOn=" + isTkOn + ", isOver=" + isOver + ", name="
				+ name + ", url=" + url + ", phoneNum=" + phoneNum + "]";
	}
	

}
