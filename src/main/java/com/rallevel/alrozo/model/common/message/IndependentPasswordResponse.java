/*
 * Reply to a withdrawal password request. It wraps an IndependentPasswordResponseData payload,
 * imported from another package, together with the fields inherited from Response.
 */
package com.rallevel.alrozo.model.common.message;

import com.rallevel.alrozo.other.api.forget.IndependentPasswordResponseData;

/**提现密码 请求返回实体类*/
public class IndependentPasswordResponse extends Response {

	private static final long serialVersionUID = 4734417114325854743L;

	private IndependentPasswordResponseData data;

	public IndependentPasswordResponseData getData() {
		return data;
	}

	public void setData(IndependentPasswordResponseData data) {
		this.data = data;
	}

	/**
	 * Prints the payload along with the inherited error and customer fields.
	 */
	@Override
	public String toString() {
		return "IndependentPasswordResponse [data=" + data
				+ ", errorDescription=" + errorDescription + ", errorNo="
				+ errorNo + ", successful=" + successful + ", custId=" + custId
				+ "]";
	}
	
	
}
