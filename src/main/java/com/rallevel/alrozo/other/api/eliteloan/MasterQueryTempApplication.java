/*
 * Holds the values from the last loan calculation for a user: ids, amount, number of periods,
 * per-period repayment and purpose code. All six are Strings, so amounts and counts must be parsed
 * before any arithmetic, and each reads null until set.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import com.rallevel.alrozo.other.api.BaseResponse;

/**
 * 可借款期限
 */
public class MasterQueryTempApplication extends BaseResponse {
	/**
	 * 用户身份证号
	 */
	private String customerId;
	/**
	 * 用户ID
	 */
	private String investorId;
	/**
	 * 上一次计算的预计可借款金额
	 */
	private String loanAmount;
	/**
	 * 上一次计算的可借款期限
	 */
	private String loanPeriods;
	/**
	 * 上一次计算的每期还款金额
	 */
	private String loanPeriodsAmount;
	/**
	 * 借款用途 1：短期资金周转 2：扩大生产经营 3：资金量多的理财用户 4：购买房产或者装修 5：其他用途
	 */
	private String loanPurpose;

	public String getCustomerId() {
		return customerId;
	}

	public String getInvestorId() {
		return investorId;
	}

	/**
	 * Amount, periods and per-period payment are stored separately; nothing here checks that they
	 * agree.
	 */
	public String getLoanAmount() {
		return loanAmount;
	}

	public String getLoanPeriods() {
		return loanPeriods;
	}

	public String getLoanPeriodsAmount() {
		return loanPeriodsAmount;
	}

	/**
	 * Returned as text, so compare against "1" through "5", not ints.
	 */
	public String getLoanPurpose() {
		return loanPurpose;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setInvestorId(String investorId) {
		this.investorId = investorId;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setLoanPeriods(String loanPeriods) {
		this.loanPeriods = loanPeriods;
	}

	public void setLoanPeriodsAmount(String loanPeriodsAmount) {
		this.loanPeriodsAmount = loanPeriodsAmount;
	}

	public void setLoanPurpose(String loanPurpose) {
		this.loanPurpose = loanPurpose;
	}

}
