/*
 * Serializable bean gathering one customer's cash and bank-card record: int amounts, bank and card
 * details as strings, invite data, and several int status flags. Every field has a plain getter
 * and setter with no checks, so any value is stored exactly as given. Because the amounts are
 * ints, they cannot hold fractions.
 */
package com.rallevel.alrozo.other.api.redbag;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Any change to the
 * members makes earlier serialized instances fail to deserialize.
 */
public class RedBagBean implements Serializable {
	
	/**
	 *未兑现预计总额
	 */
	private int advanceAcount;
	
	/**
	 *	未兑现现金股值 
	 */
	private int advanceStock;
	
	/**
	 *  银行类型
	 */
	private int bankid;
	
	/**
	 *  绑定状态
	 */
	private int bindStatus;
	
	/**
	 * binkInfo, cardBank, cardCity and cardProvince are free strings with no format check, unlike
	 * bankid, which is an int.
	 */
	private String binkInfo;
	
	private String cardBank;
	
	private String cardCity;
	/**
	 *  银行卡号 
	 */
	private String cardNumber;
	/**
	 *  银行卡对应手机号码 
	 */
	private String cardPhone;
	
	private String cardProvince;
	
	/**
	 * createDate is kept as a plain string, and no date parsing or format check happens here.
	 */
	private String createDate;
	/**
	 *  客户名称 
	 */
	private String customerName;
	/**
	 * id defaults to 0, so an id that was never set cannot be told apart from a real id of 0.
	 */
	private int id;
	/**
	 *  邀请码 
	 */
	private String inviteCode;
	/**
	 *  邀请人的cust_id 
	 */
	private int inviteCustomerId;
	/**
	 *  邀请人手机号 
	 */
	private String phone;
	/**
	 *  是否兑换为积分 
	 */
	private int scoreStatus;
	/**
	 *  审核状态标识
	 */
	private int status;
	/**
	 *  兑现总额 
	 */
	private int totalAcount;
	
	/**
	 * The int getters return 0 for any field never set, because Java int fields default to 0. The
	 * String getters return null in the same case.
	 */
	public int getAdvanceAcount() {
		return advanceAcount;
	}
	public int getAdvanceStock() {
		return advanceStock;
	}
	public int getBankid() {
		return bankid;
	}
	public int getBindStatus() {
		return bindStatus;
	}
	public String getBinkInfo() {
		return binkInfo;
	}
	public String getCardBank() {
		return cardBank;
	}
	public String getCardCity() {
		return cardCity;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public String getCardPhone() {
		return cardPhone;
	}
	public String getCardProvince() {
		return cardProvince;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getCustomerName() {
		return customerName;
	}
	public int getId() {
		return id;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public int getInviteCustomerId() {
		return inviteCustomerId;
	}
	public String getPhone() {
		return phone;
	}
	public int getScoreStatus() {
		return scoreStatus;
	}
	public int getStatus() {
		return status;
	}
	public int getTotalAcount() {
		return totalAcount;
	}
	/**
	 * The amount setters accept negatives or any int. Nothing checks that advanceAcount,
	 * advanceStock and totalAcount agree with one another.
	 */
	public void setAdvanceAcount(int advanceAcount) {
		this.advanceAcount = advanceAcount;
	}
	public void setAdvanceStock(int advanceStock) {
		this.advanceStock = advanceStock;
	}
	public void setBankid(int bankid) {
		this.bankid = bankid;
	}
	public void setBindStatus(int bindStatus) {
		this.bindStatus = bindStatus;
	}
	public void setBinkInfo(String binkInfo) {
		this.binkInfo = binkInfo;
	}
	public void setCardBank(String cardBank) {
		this.cardBank = cardBank;
	}
	public void setCardCity(String cardCity) {
		this.cardCity = cardCity;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public void setCardPhone(String cardPhone) {
		this.cardPhone = cardPhone;
	}
	public void setCardProvince(String cardProvince) {
		this.cardProvince = cardProvince;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public void setInviteCustomerId(int inviteCustomerId) {
		this.inviteCustomerId = inviteCustomerId;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setScoreStatus(int scoreStatus) {
		this.scoreStatus = scoreStatus;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotalAcount(int totalAcount) {
		this.totalAcount = totalAcount;
	}
	
	
	
}
