/*
 * Holds one credit-history record as a serializable bean of a customer id, an int score, time and
 * description strings and two CREDIT_TYPE values, each passed through its getter and setter
 * unchanged.
 */
package com.rallevel.alrozo.other.api.creditfile;

import com.rallevel.alrozo.other.utils.DeviceUtil.CREDIT_TYPE;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized copies fail to deserialize.
 */
public class CreditHistoryBean implements Serializable {

	private String customer_id;
	/**
	 * A primitive int, so a record whose score was never set reads as 0 rather than as absent.
	 */
	private int credit_score;
	private String update_time;
	private String desc;
	private CREDIT_TYPE flag;
	private CREDIT_TYPE flagNext;
	
	public int getCredit_score() {
		return credit_score;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getDesc() {
		return desc;
	}
	public CREDIT_TYPE getFlag() {
		return flag;
	}
	public CREDIT_TYPE getFlagNext() {
		return flagNext;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setCredit_score(int credit_score) {
		this.credit_score = credit_score;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setFlag(CREDIT_TYPE flag) {
		this.flag = flag;
	}
	public void setFlagNext(CREDIT_TYPE flagNext) {
		this.flagNext = flagNext;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

}
