/*
 * Holds a repayment summary payload: an advance amount, two integer flags and a list of per-period
 * entries, all serialized together with the enclosing response.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;
import java.util.List;

public class RepayNewIndexResponseData implements Serializable {

	private static final long serialVersionUID = 2796220035916837049L;

	/**
	 * float keeps about seven significant digits, so 1234567.89f is stored as 1234567.875 and
	 * toString prints it as 1234567.9.
	 */
	private float advanceCash;			//提前还款金额
	/**
	 * Primitive int fields start at 0, so an unset type or shouldDay reads the same as an explicit
	 * 0.
	 */
	private int type;					//还款标示
	private int shouldDay; 				//格式化当前日期
	/**
	 * Null until setList is called; the getter returns the stored reference itself, so changes
	 * made to that list show up in this object.
	 */
	private List<RepayNewIndexResponseDataList> list;	//应还款信息

	public float getAdvanceCash() {
		return advanceCash;
	}

	public void setAdvanceCash(float advanceCash) {
		this.advanceCash = advanceCash;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getShouldDay() {
		return shouldDay;
	}

	public void setShouldDay(int shouldDay) {
		this.shouldDay = shouldDay;
	}

	public List<RepayNewIndexResponseDataList> getList() {
		return list;
	}

	public void setList(List<RepayNewIndexResponseDataList> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "RepayNewIndexResponseData [advanceCash=" + advanceCash
				+ ", type=" + type + ", shouldDay=" + shouldDay + ", list="
				+ list + "]";
	}
	
}
