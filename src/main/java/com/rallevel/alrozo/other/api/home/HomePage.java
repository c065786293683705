/*
 * Serializable top-level reply for the home page: a success flag and error text as strings, a
 * customer id, and a HomePageData payload holding the page content.
 */
package com.rallevel.alrozo.other.api.home;

import java.io.Serializable;

public class HomePage implements Serializable {

	private static final long serialVersionUID = 1L;
	private String custId;
	private HomePageData data;
	private String errorDescription;
	/**
	 * Stored as text, so callers compare strings, much like the "successful" check against "1" in
	 * HomeModel.
	 */
	private String successful;

	public String getCustId() {
		return custId;
	}

	public HomePageData getData() {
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

	public void setData(HomePageData data) {
		this.data = data;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setSuccessful(String successful) {
		this.successful = successful;
	}

}
