/*
 * Wraps one RegistQueryOneResponseData. toString reads Response's errorDescription, errorNo,
 * successful and custId directly, so it includes custId, which RegistOneResponse's toString omits.
 */
package com.rallevel.alrozo.model.common.message;


public class RegistQueryOneResponse extends Response {

	private static final long serialVersionUID = -1888485428012685532L;

	private RegistQueryOneResponseData data;

	public RegistQueryOneResponseData getData() {
		return data;
	}

	public void setData(RegistQueryOneResponseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "RegistQueryOneResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}
}
