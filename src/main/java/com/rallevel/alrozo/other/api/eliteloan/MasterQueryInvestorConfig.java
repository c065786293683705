/*
 * Lists the loan options: the amount range and the selectable terms as String arrays, plus an int
 * term type code.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import com.rallevel.alrozo.other.api.BaseResponse;

/**
 * 可借款期限返回的具体信息
 */
public class MasterQueryInvestorConfig extends BaseResponse {
	/**
	 * 可借款额度区间
	 */
	private String[] cashArea;
	/**
	 * 贷款期限类型，0 ：自然月， 1：季度后期限，2：季度前期限
	 */
	private int termType;

	/**
	 * 可选借款期限
	 */
	private String[] terms;

	/**
	 * Returns the stored array itself, so a caller's edits to its elements show up here; the
	 * setters keep the given arrays the same way.
	 */
	public String[] getCashArea() {
		return cashArea;
	}

	public int getTermType() {
		return termType;
	}

	public String[] getTerms() {
		return terms;
	}

	public void setCashArea(String[] cashArea) {
		this.cashArea = cashArea;
	}

	public void setTermType(int termType) {
		this.termType = termType;
	}

	public void setTerms(String[] terms) {
		this.terms = terms;
	}

}
