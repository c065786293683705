/*
 * Serializable pair of int counters, credit and freeze, that serves as ConsumeEnterEntity's
 * payload; both read 0 until set.
 */
package com.rallevel.alrozo.ad.bean;

import java.io.Serializable;

public class ConsumeEnterData implements Serializable {
	
	private int credit;
	private int freeze;
	public int getCredit() {
		return credit;
	}
	public int getFreeze() {
		return freeze;
	}
	public void setCredit(int credit) {
		this.credit = credit;
	}
	public void setFreeze(int freeze) {
		this.freeze = freeze;
	}
	

}
