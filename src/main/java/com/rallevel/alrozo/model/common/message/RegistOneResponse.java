/*
 * Wraps one RegistOneResponseData for the first registration step. toString reads
 * errorDescription, errorNo and successful directly, so Response must keep them visible to
 * subclasses.
 */
package com.rallevel.alrozo.model.common.message;

public class RegistOneResponse extends Response {

	private static final long serialVersionUID = -7137981826955333731L;

	private RegistOneResponseData data;

	public RegistOneResponseData getData() {
		return data;
	}

	public void setData(RegistOneResponseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "RegistOneResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + "]";
	}
	
}
