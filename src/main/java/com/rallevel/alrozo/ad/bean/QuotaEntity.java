/*
 * Holds quota figures for one record: cashQuota and currentAvailQuota are boxed Doubles that stay
 * null until set, while the four int fields read 0 when unset. It serves as QuotaResult's payload,
 * and no field is derived from another.
 */
package com.rallevel.alrozo.ad.bean;

public class QuotaEntity {

	/**
	 * Unboxing a null getCashQuota() or getCurrentAvailQuota() into a double throws
	 * NullPointerException, so check for null first.
	 */
	private Double cashQuota;
	private String createTime;
	private int credit;
	private Double currentAvailQuota;
	private int customerId;
	private int freeze;
	private int investorId;
	
	public Double getCashQuota() {
		return cashQuota;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getCredit() {
		return credit;
	}
	public Double getCurrentAvailQuota() {
		return currentAvailQuota;
	}
	public int getCustomerId() {
		return customerId;
	}
	public int getFreeze() {
		return freeze;
	}
	public int getInvestorId() {
		return investorId;
	}
	public void setCashQuota(Double cashQuota) {
		this.cashQuota = cashQuota;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCredit(int credit) {
		this.credit = credit;
	}
	public void setCurrentAvailQuota(Double currentAvailQuota) {
		this.currentAvailQuota = currentAvailQuota;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public void setFreeze(int freeze) {
		this.freeze = freeze;
	}
	public void setInvestorId(int investorId) {
		this.investorId = investorId;
	}

}
