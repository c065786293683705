/*
 * Wraps a customer's list of QuotaHistory entries with the id and two integer result fields,
 * errorNo and successful. The list is declared as a concrete ArrayList and stays null until
 * setHistoryList is called, so callers must check for null before looping over it.
 */
package com.rallevel.alrozo.other.api.detail;

import java.io.Serializable;
import java.util.ArrayList;

public class QuotaHistoryList implements Serializable {

	private static final long serialVersionUID = 1L;
	private String custId;
	/**
	 * Both result fields are primitive ints that read as 0 when never set, so an unset value looks
	 * the same as a 0 result.
	 */
	private int errorNo;
	private ArrayList<QuotaHistory> historyList;
	private int successful;
	
	public String getCustId() {
		return custId;
	}
	public int getErrorNo() {
		return errorNo;
	}
	public ArrayList<QuotaHistory> getHistoryList() {
		return historyList;
	}
	public int getSuccessful() {
		return successful;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}
	public void setHistoryList(ArrayList<QuotaHistory> historyList) {
		this.historyList = historyList;
	}
	public void setSuccessful(int successful) {
		this.successful = successful;
	}
	
	
}
