/*
 * Holds the reply to a loan application: custId, an error description and a success flag, all
 * Strings. The getters and setters only read and write the fields, converting nothing, and
 * toString prints all three.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 * 用户申请申请
 */
public class LoanApplicantResponse implements Serializable {

	/**
	 * 借款申请编号（取值存储在tb_flow表中）
	 */
	private String custId;

	/**
	 * 错误信息
	 */
	private String errorDescription;

	/**
	 * 请求结果
	 */
	private String successful;

	/**
	 * 借款申请编号（取值存储在tb_flow表中）
	 */
	public String getCustId() {
		return custId;
	}

	/**
	 * 错误信息
	 */
	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * 请求结果
	 */
	public String getSuccessful() {
		return successful;
	}

	/**
	 * 借款申请编号（取值存储在tb_flow表中）
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * 错误信息
	 */
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	/**
	 * 请求结果
	 */
	public void setSuccessful(String successful) {
		this.successful = successful;
	}

	/**
	 * Null fields print as the text null, so a missing error description shows as
	 * errorDescription=null.
	 */
	@Override
	public String toString() {
		return "LoanApplicantResponse [custId=" + custId + ", errorDescription=" + errorDescription + ", successful="
				+ successful + "]";
	}

}
