/*
 * Serializable envelope pairing a customer id with one V2Data payload, an error description and a
 * success flag; the accessors only read and write fields.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 * 
 * 精英贷 结果
 * 
 */

public class V2Result implements Serializable{

	private static final long serialVersionUID = 5273145462918797154L;
	
	private String custId;
	private V2Data data;
	private String errorDescription;
	/**
	 * Success flag held as a String, so callers test it by text comparison; data stays null until
	 * setData is called.
	 */
	private String successful;

	public String getCustId() {
		return custId;
	}

	public V2Data getData() {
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

	public void setData(V2Data data) {
		this.data = data;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setSuccessful(String successful) {
		this.successful = successful;
	}
	
	
}
