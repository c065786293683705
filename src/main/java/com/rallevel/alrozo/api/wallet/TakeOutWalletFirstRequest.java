/*
 * Serializable request bean that the client fills for a first cash-out: bank card number, bank
 * name, city, province, branch, bank id, phone, verification code, amount, trade password and city
 * code. Every field is a String, including the amount, so callers format numbers as text before
 * setting them. Accessors only store and return values.
 */
package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;

public class TakeOutWalletFirstRequest implements Serializable{
	private static final long serialVersionUID = 1L;
	private String cardNumber;//银行卡号
	private String cardBank;  //银行卡名称
	private String cardCity; //城市
	private String cardProvince;//省份
	private String binkInfo;  //银行开户行
	/**
	 * A String here while WalletInfo keeps bankid as an int, so a value copied across needs
	 * converting.
	 */
	private String bankid;   //银行标识
	private String cardPhone;//电话号码
	private String code;//验证码
	/**
	 * Text form of the amount; TakeOutWalletFirstSuccessData holds its takeOutCash as an int.
	 */
	private String takeOutCash;//置现金额
	private String password;//交易密码
	/**
	 * Written only through setCityCode; the class has no getter for it.
	 */
	private String cityCode;
	
	
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getCardBank() {
		return cardBank;
	}
	public void setCardBank(String cardBank) {
		this.cardBank = cardBank;
	}
	public String getCardCity() {
		return cardCity;
	}
	public void setCardCity(String cardCity) {
		this.cardCity = cardCity;
	}
	public String getCardProvince() {
		return cardProvince;
	}
	public void setCardProvince(String cardProvince) {
		this.cardProvince = cardProvince;
	}
	public String getBinkInfo() {
		return binkInfo;
	}
	public void setBinkInfo(String binkInfo) {
		this.binkInfo = binkInfo;
	}
	public String getBankid() {
		return bankid;
	}
	public void setBankid(String bankid) {
		this.bankid = bankid;
	}
	public String getCardPhone() {
		return cardPhone;
	}
	public void setCardPhone(String cardPhone) {
		this.cardPhone = cardPhone;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getTakeOutCash() {
		return takeOutCash;
	}
	public void setTakeOutCash(String takeOutCash) {
		this.takeOutCash = takeOutCash;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	@Override
	public String toString() {
		// Built by string concatenation, so a null field prints as the word null.
		return "TakeOutWalletFirstRequest [cardNumber=" + cardNumber
				+ ", cardBank=" + cardBank + ", cardCity=" + cardCity
				+ ", cardProvince=" + cardProvince + ", binkInfo=" + binkInfo
				+ ", bankid=" + bankid + ", cardPhone=" + cardPhone
				+ ", code=" + code + ", takeOutCash=" + takeOutCash
				+ ", password=" + password + "]";
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
}
