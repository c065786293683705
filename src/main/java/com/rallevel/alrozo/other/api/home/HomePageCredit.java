/*
 * Serializable credit summary for the home page: whether an amount exists, the amount as text, a
 * progress int, a long time value and a title.
 */
package com.rallevel.alrozo.other.api.home;

import java.io.Serializable;

public class HomePageCredit implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 *true存在金额，false不存在金额 
	 */
	private boolean amount;
	/**
	 * Starts as "-1" rather than null, so reading it before the setter runs returns that string.
	 */
	private String creditAmount = "-1";
	/**
	 * Both numeric fields default to 0 until set; nothing here limits their range.
	 */
	private int process;
	private long time;
	private String title;

	public String getCreditAmount() {
		return creditAmount;
	}

	public int getProcess() {
		return process;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}
	public boolean isAmount() {
		return amount;
	}

	public void setAmount(boolean amount) {
		this.amount = amount;
	}

	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	public void setProcess(int process) {
		this.process = process;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
