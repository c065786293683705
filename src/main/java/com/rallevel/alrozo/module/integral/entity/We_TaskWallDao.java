/*
 * A Serializable response envelope for task-wall calls. It holds a text success flag, an error
 * number and description, the customer id and phone number, one nested WeTaskWallDataDao, an array
 * of Prize entries and a boolean lastPrizeFinish. The class has only accessors and a toString.
 */
package com.rallevel.alrozo.module.integral.entity;

import com.rallevel.alrozo.widget.prize.Prize;

import java.io.Serializable;
import java.util.Arrays;

public class We_TaskWallDao implements Serializable {

	private static final long serialVersionUID = 8938411728661582543L;
	private String custId;// 用户编号
	/**
	 * The nested bean is also Serializable, so it travels with this object when it is serialized.
	 */
	private WeTaskWallDataDao data;// WeTaskWallDataDao传递过来 的数据
	private String errorDescription;
	private String successful;
	private String errorNo;
	/**
	 * The setter stores the caller's array reference and the getter returns it, so changing the
	 * elements afterwards changes what this object holds.
	 */
	private Prize[] datas;
	/**
	 * A primitive boolean, so it reads false until it is set.
	 */
	private boolean lastPrizeFinish;
	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Uses the get prefix rather than is, so any tool that maps bean properties by accessor name
	 * has to recognise this form.
	 */
	public boolean getLastPrizeFinish() {
		return lastPrizeFinish;
	}

	public void setLastPrizeFinish(boolean lastPrizeFinish) {
		this.lastPrizeFinish = lastPrizeFinish;
	}

	public Prize[] getDatas() {
		return datas;
	}

	public void setDatas(Prize[] datas) {
		this.datas = datas;
	}

	/**
	 * A static accessor for the serialization id, so callers do not need an instance to read it.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public WeTaskWallDataDao getData() {
		return data;
	}

	public void setData(WeTaskWallDataDao data) {
		this.data = data;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getSuccessful() {
		return successful;
	}

	public void setSuccessful(String successful) {
		this.successful = successful;
	}

	public String getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each Prize through its own toString, or null when no array is
		// set.
		return "We_TaskWallDao [custId=" + custId + ", data=" + data + ", errorDescription=" + errorDescription + ", successful=" + successful + ", errorNo=" + errorNo + ", datas=" + Arrays.toString(datas)
				+ ", lastPrizeFinish=" + lastPrizeFinish + ", phone=" + phone + "]";
	}

}
