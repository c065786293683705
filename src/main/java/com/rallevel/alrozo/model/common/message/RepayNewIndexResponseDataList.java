/*
 * Describes one repayment period, as an element of RepayNewIndexResponseData's list: its dates as
 * strings, the period number, a serial number, original and new amounts, and integer status and
 * extension flags.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class RepayNewIndexResponseDataList implements Serializable {

	private static final long serialVersionUID = -18025908394240050L;

	private String extractDate;			//还款时间 
	private int periods;	//期数 
	private String serialno;		//流水号 
	/**
	 * Both amounts are float, so the same seven-digit limit applies and any amount with more
	 * significant digits reads back rounded.
	 */
	private float shouldAmount;			//原定还款
	private float shouldAmountNew;			//展期还款 
	private String shouldDate;			//展期到期
	/**
	 * status and extId default to 0 when never set, as periods does.
	 */
	private int status; 				//该期还款状态
	private int extId;					//展期标示

	public String getExtractDate() {
		return extractDate;
	}

	public void setExtractDate(String extractDate) {
		this.extractDate = extractDate;
	}

	public int getPeriods() {
		return periods;
	}

	public void setPeriods(int periods) {
		this.periods = periods;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public float getShouldAmount() {
		return shouldAmount;
	}

	public void setShouldAmount(float shouldAmount) {
		this.shouldAmount = shouldAmount;
	}

	public float getShouldAmountNew() {
		return shouldAmountNew;
	}

	public void setShouldAmountNew(float shouldAmountNew) {
		this.shouldAmountNew = shouldAmountNew;
	}

	public String getShouldDate() {
		return shouldDate;
	}

	public void setShouldDate(String shouldDate) {
		this.shouldDate = shouldDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getExtId() {
		return extId;
	}

	public void setExtId(int extId) {
		this.extId = extId;
	}

	/**
	 * Static accessor that returns the class's serialization version constant and reads no
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Lists every field in declaration order; unset strings appear as null and unset numbers as 0
	 * or 0.0.
	 */
	@Override
	public String toString() {
		return "RepayNewIndexResponseDataList [extractDate=" + extractDate
				+ ", periods=" + periods + ", serialno=" + serialno
				+ ", shouldAmount=" + shouldAmount + ", shouldAmountNew="
				+ shouldAmountNew + ", shouldDate=" + shouldDate + ", status="
				+ status + ", extId=" + extId + "]";
	}
	
}
