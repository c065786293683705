/*
 * Wraps one RegistQueryTwoResponsData and prints it with the inherited error fields and custId.
 */
package com.rallevel.alrozo.model.common.message;


public class RegistQueryTwoResponse extends Response {

	private static final long serialVersionUID = -5920796445852802986L;
	
	private RegistQueryTwoResponsData data;

	public RegistQueryTwoResponsData getData() {
		return data;
	}

	public void setData(RegistQueryTwoResponsData data) {
		this.data = data;
	}

	public String toString() {
		return "RegistQueryTwoResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}
}
