/*
 * Pairs the status fields inherited from Response with one RepayNewIndexResponseData payload.
 */
package com.rallevel.alrozo.model.common.message;

public class RepayNewIndexResponse extends Response {

	private static final long serialVersionUID = -1030617896782392415L;

	private RepayNewIndexResponseData data;

	public RepayNewIndexResponseData getData() {
		return data;
	}

	public void setData(RepayNewIndexResponseData data) {
		this.data = data;
	}

	/**
	 * Prints only the payload; the inherited status and error fields are left out of this text.
	 */
	@Override
	public String toString() {
		return "RepayNewIndexResponse [data=" + data + "]";
	}
	
}
