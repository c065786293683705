/*
 * Wraps the third registration step's RegistThreeResponseData, imported from the
 * other.api.register package rather than this one; toString adds the inherited error fields and
 * custId.
 */
package com.rallevel.alrozo.model.common.message;

import com.rallevel.alrozo.other.api.register.RegistThreeResponseData;

public class RegistThreeResponse extends Response{

	private static final long serialVersionUID = 6437328942598142260L;
	
	private RegistThreeResponseData data;

	public RegistThreeResponseData getData() {
		return data;
	}

	public void setData(RegistThreeResponseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "RegistThreeResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}
	
}
