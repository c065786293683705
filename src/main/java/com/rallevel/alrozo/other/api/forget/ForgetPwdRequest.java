package com.rallevel.alrozo.other.api.forget;

import com.rallevel.alrozo.other.api.request.Request;

public class ForgetPwdRequest extends Request {
	/**
	 * Fixed id; changing it stops earlier serialized requests from loading.
	 */
	private static final long serialVersionUID = 3187134547527957170L;
	/**
	 * Upper-case name kept; the bean property follows getCUSTOMER_ID.
	 */
	private String CUSTOMER_ID;
	private String password;
	/**
	 * Held as a String so leading zeros in the code are kept.
	 */
	private String code;

	/**
	 * @return the cUSTOMER_ID
	 */
	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param cUSTOMER_ID
	 *            the cUSTOMER_ID to set
	 */
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		this.CUSTOMER_ID = cUSTOMER_ID;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return "ForgetPwdRequest [CUSTOMER_ID=" + CUSTOMER_ID + ", password="
				+ (password == null ? null : "***") + ", code="
				+ (code == null ? null : "***") + "]";
	}
}
