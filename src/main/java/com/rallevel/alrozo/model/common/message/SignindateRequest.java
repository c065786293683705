/*
 * Request carrying only a customer id, with the same CUSTOMER_ID accessors as the other single-id
 * requests.
 */
package com.rallevel.alrozo.model.common.message;

public class SignindateRequest extends Request {

	private static final long serialVersionUID = -5066032796521807885L;

	private String CUSTOMER_ID; //用户ID

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
}
