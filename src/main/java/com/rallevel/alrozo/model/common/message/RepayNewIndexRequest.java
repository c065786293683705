/*
 * Wraps the single customer id sent when asking for repayment index data; it adds only this field
 * and its accessors to Request.
 */
package com.rallevel.alrozo.model.common.message;

public class RepayNewIndexRequest extends Request {

	private static final long serialVersionUID = -4715859259365051560L;

	private String CUSTOMER_ID; //用户名

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
	
}
