/*
 * Holds a bank list reply: customer id, error text, a success flag kept as a String, and the
 * BankListDataBean payload. Unlike the lists inside the beans, data stays null until setData is
 * called.
 */
package com.rallevel.alrozo.other.api.eliteloan;

public class BankListResult {
	private String custId;
	private String errorDescription;
	private String successful;
	private BankListDataBean data;

	public String getCustId() {
		return custId;
	}

	public BankListDataBean getData() {
		return data;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getSuccessful() {
		return successful;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setData(BankListDataBean data) {
		this.data = data;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setSuccessful(String successful) {
		this.successful = successful;
	}

}
