/*
 * Carries the payload of ApplyAuth: a list of ApplyAuthModel groups plus progress, text, count and
 * amount fields, all read and written through plain accessors.
 */
package com.rallevel.alrozo.other.api.creditlimit;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyAuthData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until setList is called; the setter stores the given list itself, so later changes to
	 * that list show through getList.
	 */
	private ArrayList<ApplyAuthModel> list;
	private int process;
	private String title;
	private String remind;
	private String authedRemind;
	private boolean idcardExists;
	/**
	 * The accessors isAmount() and setAmount() make the bean property name amount; defaults to
	 * false.
	 */
	private boolean isAmount;
	/**
	 * Starts as the string "-1" rather than null, so readers see "-1" until setCreditAmount runs;
	 * numeric use needs parsing, and Double.parseDouble gives -1.0 for this default.
	 */
	private String creditAmount = "-1";

	private int times;

	public String getAuthedRemind() {
		return authedRemind;
	}

	public String getCreditAmount() {
		return creditAmount;
	}

	public ArrayList<ApplyAuthModel> getList() {
		return list;
	}

	public int getProcess() {
		return process;
	}

	public String getRemind() {
		return remind;
	}

	public int getTimes() {
		return times;
	}

	public String getTitle() {
		return title;
	}

	public boolean isAmount() {
		return isAmount;
	}

	public boolean isIdcardExists() {
		return idcardExists;
	}

	public void setAmount(boolean isAmount) {
		this.isAmount = isAmount;
	}

	public void setAuthedRemind(String authedRemind) {
		this.authedRemind = authedRemind;
	}

	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	public void setIdcardExists(boolean idcardExists) {
		this.idcardExists = idcardExists;
	}

	public void setList(ArrayList<ApplyAuthModel> list) {
		this.list = list;
	}

	public void setProcess(int process) {
		this.process = process;
	}

	public void setRemind(String remind) {
		this.remind = remind;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
