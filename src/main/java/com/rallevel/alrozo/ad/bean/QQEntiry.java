/*
 * Same shape as LKQEntity with QQData as payload: custId, data, error text and a String success
 * flag, each stored and returned unchanged, outside the BaseResult hierarchy.
 */
package com.rallevel.alrozo.ad.bean;

public class QQEntiry {
	private String custId;
	private QQData data;
	private String errorDescription;
	private String successful;
	public String getCustId() {
		return custId;
	}
	public QQData getData() {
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
	public void setData(QQData data) {
		this.data = data;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
	
}
