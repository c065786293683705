/*
 * Records one credit-amount entry: the amount as a float, a text label and the promote date as
 * text. QuotaHistoryList holds these in its list.
 */
package com.rallevel.alrozo.other.api.detail;

import java.io.Serializable;

public class QuotaHistory implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A float holds about seven significant digits, so a large amount such as 16777217 is stored
	 * as 16777216.
	 */
	private float creditAmout;
	private String label;
	private String promoteDate;
	
	public float getCreditAmout() {
		return creditAmout;
	}
	public String getLabel() {
		return label;
	}
	public String getPromoteDate() {
		return promoteDate;
	}
	public void setCreditAmout(float creditAmout) {
		this.creditAmout = creditAmout;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setPromoteDate(String promoteDate) {
		this.promoteDate = promoteDate;
	}
	
}
