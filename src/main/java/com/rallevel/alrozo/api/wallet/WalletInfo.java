/*
 * Serializable wallet summary: a list of InvitedRecordBean invite records, the bound card and bind
 * status, the account's own record fields such as id, status and amounts, stock counts, bank id,
 * invite code and name. Fields are plain storage set and read through accessors. toString builds
 * one line from the fields and includes each listed record.
 */
package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Spelled recoreds, as in the accessors; the list is kept by reference and is null until
	 * setRecoreds runs.
	 */
	private ArrayList<InvitedRecordBean> recoreds;
	private int advanceAcount;
	private int bindStatus;
	private String cardBank;
	private String binkInfo;
	private String cardCity;
	private String cardNumber;
	private String cardProvince;
	private String cardPhone;
	/**
	 * id through createDate mirror InvitedRecordBean's fields, except that totalAcount below is an
	 * int here and a String there.
	 */
	private int id;
	private long inviteCustomerId;
	private int scoreStatus;
	private int status;
	private int totalAcount;
	private String createDate;
	private int advanceStock;
	
	
	
	public ArrayList<InvitedRecordBean> getRecoreds() {
		return recoreds;
	}

	public void setRecoreds(ArrayList<InvitedRecordBean> recoreds) {
		this.recoreds = recoreds;
	}

	public int getAdvanceAcount() {
		return advanceAcount;
	}

	public void setAdvanceAcount(int advanceAcount) {
		this.advanceAcount = advanceAcount;
	}

	public String getCardPhone() {
		return cardPhone;
	}

	public void setCardPhone(String cardPhone) {
		this.cardPhone = cardPhone;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getInviteCustomerId() {
		return inviteCustomerId;
	}

	public void setInviteCustomerId(long inviteCustomerId) {
		this.inviteCustomerId = inviteCustomerId;
	}

	public int getScoreStatus() {
		return scoreStatus;
	}

	public void setScoreStatus(int scoreStatus) {
		this.scoreStatus = scoreStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTotalAcount() {
		return totalAcount;
	}

	public void setTotalAcount(int totalAcount) {
		this.totalAcount = totalAcount;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	
	public int getBindStatus() {
		return bindStatus;
	}

	public void setBindStatus(int bindStatus) {
		this.bindStatus = bindStatus;
	}
	public String getCardBank() {
		return cardBank;
	}

	public void setCardBank(String cardBank) {
		this.cardBank = cardBank;
	}

	public String getBinkInfo() {
		return binkInfo;
	}

	public void setBinkInfo(String binkInfo) {
		this.binkInfo = binkInfo;
	}

	

	public String getCardCity() {
		return cardCity;
	}

	public void setCardCity(String cardCity) {
		this.cardCity = cardCity;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardProvince() {
		return cardProvince;
	}

	public void setCardProvince(String cardProvince) {
		this.cardProvince = cardProvince;
	}
	
	
	public int getAdvanceStock() {
		return advanceStock;
	}

	public void setAdvanceStock(int advanceStock) {
		this.advanceStock = advanceStock;
	}

	/**
	 * bankid is an int here but a String in TakeOutWalletFirstRequest, so moving it between them
	 * needs Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on
	 * non-numeric text.
	 */
	public int getBankid() {
		return bankid;
	}

	public void setBankid(int bankid) {
		this.bankid = bankid;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	
	
	public int getTotalStock() {
		return totalStock;
	}

	public void setTotalStock(int totalStock) {
		this.totalStock = totalStock;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


	/**
	 * Declared after the accessors that use them; Java resolves fields anywhere in the class body,
	 * so placement only affects reading order.
	 */
	private int bankid;
	private String inviteCode;
	private int totalStock;
	private String name;

	@Override
	public String toString() {
		// Concatenation calls ArrayList.toString on recoreds, which calls
		// InvitedRecordBean.toString on each element, so the line grows with the list; a null list
		// prints as null.
		return "WalletInfo [recoreds=" + recoreds + ", advanceAcount="
				+ advanceAcount + ", bindStatus=" + bindStatus + ", cardBank="
				+ cardBank + ", binkInfo=" + binkInfo + ", cardCity=" + cardCity
				+ ", cardNumber=" + cardNumber + ", cardProvince="
				+ cardProvince + ", cardPhone=" + cardPhone + ", id=" + id
				+ ", inviteCustomerId=" + inviteCustomerId + ", scoreStatus="
				+ scoreStatus + ", status=" + status + ", totalAcount="
				+ totalAcount + ", createDate=" + createDate + ", advanceStock="
				+ advanceStock + ", bankid=" + bankid + ", inviteCode="
				+ inviteCode + ", totalStock=" + totalStock + "]";
	}

}
