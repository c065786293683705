/*
 * Serializable payload for cash-out: the bound bank card details, phone, payment-password flag,
 * first-time and in-progress flags, two amount totals, and a freeze state with its text.
 * TakeOutWalletInfo carries one of these in its data field. Each accessor only stores or returns a
 * field, so any meaning of the int flags lives with the caller.
 */
package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;

public class TakeOutWalletData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cardPhone;  //手机号码
	/**
	 * Kept as a String rather than an int flag like isFirst, so callers compare its text, not a
	 * number.
	 */
	private String havePayPwd; //是否设置支付密码
	private int isFirst;  //是否首次置现
	/**
	 * Starts at -1 instead of the int default 0, so an instance built with new whose setIsDealing
	 * was never called reads -1 and can be told apart from one set to 0.
	 */
	private int isDealing = -1; //是否正在处理
	private int totalAcount; //可以提现的金额总额
	/**
	 * An int like totalAcount above, matching advanceAcount in WalletInfo and
	 * TakeOutWalletFirstSuccessData.
	 */
	private int advanceAcount;
	private String binkInfo; //银行开户行
	private String cardNumber; //银行卡号
	private String cardBank; //银行卡名字
	private String cardCity; //城市
	private String cardProvince;//省份
	/**
	 * Boolean flag read through isFreeze, the bean naming for boolean getters; it is false until
	 * setFreeze(true) runs.
	 */
	private boolean freeze;
	private String freezeDescription;
	
	
	public String getCardPhone() {
		return cardPhone;
	}
	public void setCardPhone(String cardPhone) {
		this.cardPhone = cardPhone;
	}
	public String getHavePayPwd() {
		return havePayPwd;
	}
	public void setHavePayPwd(String havePayPwd) {
		this.havePayPwd = havePayPwd;
	}
	public int getIsFirst() {
		return isFirst;
	}
	public void setIsFirst(int isFirst) {
		this.isFirst = isFirst;
	}
	public int getTotalAcount() {
		return totalAcount;
	}
	public void setTotalAcount(int totalAcount) {
		this.totalAcount = totalAcount;
	}
	public int getAdvanceAcount() {
		return advanceAcount;
	}
	public void setAdvanceAcount(int advanceAcount) {
		this.advanceAcount = advanceAcount;
	}
	public String getBinkInfo() {
		return binkInfo;
	}
	public void setBinkInfo(String binkInfo) {
		this.binkInfo = binkInfo;
	}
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
	public int getIsDealing() {
		return isDealing;
	}
	public void setIsDealing(int isDealing) {
		this.isDealing = isDealing;
	}
	public boolean isFreeze() {
		return freeze;
	}
	public void setFreeze(boolean freeze) {
		this.freeze = freeze;
	}
	public String getFreezeDescription() {
		return freezeDescription;
	}
	public void setFreezeDescription(String freezeDescription) {
		this.freezeDescription = freezeDescription;
	}
	@Override
	public String toString() {
		// Concatenates the fields into one line; a null String prints as null.
		return "TakeOutWalletData [cardPhone=" + cardPhone + ", havePayPwd="
				+ havePayPwd + ", isFirst=" + isFirst + ", isDealing="
				+ isDealing + ", totalAcount=" + totalAcount
				+ ", advanceAcount=" + advanceAcount + ", binkInfo=" + binkInfo
				+ ", cardNumber=" + cardNumber + ", cardBank=" + cardBank
				+ ", cardCity=" + cardCity + ", cardProvince=" + cardProvince
				+", freeze=" + freeze +"]";
	}
	
	
}
