/*
 * Top-level reply for loan terms: extends BaseResponse and adds a customer id plus a
 * MasterQueryData payload holding the investor config and the temp application.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import com.rallevel.alrozo.other.api.BaseResponse;

/**
 * 可借款期限
 */
public class MasterQueryBean extends BaseResponse {
	private String custId;
	private MasterQueryData data;

	/**
	 * 用户ID
	 */
	public String getCustId() {
		return custId;
	}

	public MasterQueryData getData() {
		return data;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setData(MasterQueryData data) {
		this.data = data;
	}

}
