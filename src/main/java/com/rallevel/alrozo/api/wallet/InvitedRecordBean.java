/*
 * Serializable bean for one invite record: invite code, invited customer id, the scoreStatus and
 * status ints, two amounts, phone, creation date and customer name. WalletInfo holds a list of
 * these in its recoreds field. Each accessor only stores or returns its field, with no checks or
 * conversion.
 */
package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;

public class InvitedRecordBean implements Serializable {
	private int id;
	private String inviteCode;
	/**
	 * Held as a long, unlike the int id, so customer ids beyond the int range still fit.
	 */
	private long inviteCustomerId;
	private int scoreStatus;
	private int status;
	private int advanceAcount;
	private String cardPhone;
	/**
	 * totalAcount is a String here while advanceAcount is an int; WalletInfo and TakeOutWalletData
	 * hold totalAcount as an int, so copying between them needs a parse or a format step.
	 */
	private String totalAcount;
	private String createDate;

	private static final long serialVersionUID = 1L;
	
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

	public String getTotalAcount() {
		return totalAcount;
	}

	public void setTotalAcount(String totalAcount) {
		this.totalAcount = totalAcount;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Declared below its accessors; Java field order does not affect access, so the getter and
	 * setter above still use this field.
	 */
	private String customerName;

	@Override
	public String toString() {
		// Built by string concatenation, so a null String field prints as the word null rather
		// than throwing.
		return "InvitedRecordBean [id=" + id + ", inviteCode=" + inviteCode
				+ ", inviteCustomerId=" + inviteCustomerId + ", scoreStatus="
				+ scoreStatus + ", status=" + status + ", advanceAcount="
				+ advanceAcount + ", cardPhone=" + cardPhone
				+ ", totalAcount=" + totalAcount + ", createDate=" + createDate
				+ "]";
	}

}
