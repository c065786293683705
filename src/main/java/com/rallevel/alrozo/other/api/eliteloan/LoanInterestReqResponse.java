/*
 * Holds the reply for loan terms and rates; the payload in data is kept as one raw String, so any
 * parsing of terms or rates happens outside this class.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 * 贷款期限&利率
 */
public class LoanInterestReqResponse implements Serializable {

	/**
	 * Same custId, errorDescription and successful trio as LoanApplicantResponse, with data added.
	 */
	private String custId;

	/**
	 * 贷款期限及利率
	 */
	private String data;

	/**
	 * 错误信息
	 */
	private String errorDescription;

	/**
	 * 请求结果
	 */
	private String successful;

	public String getCustId() {
		return custId;
	}

	/**
	 * 贷款期限及利率
	 */
	public String getData() {
		return data;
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

	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * 贷款期限及利率
	 */
	public void setData(String data) {
		this.data = data;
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
	 * Prints data exactly as stored, so a long terms-and-rates string appears whole in the output.
	 */
	@Override
	public String toString() {
		return "LoanInterestReqResponse [custId=" + custId + ", data=" + data + ", errorDescription=" + errorDescription
				+ ", successful=" + successful + "]";
	}

}
