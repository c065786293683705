package com.rallevel.alrozo.api;

import java.io.Serializable;

/**
 * Request carrying the Sina uid and token for the customer held in CUSTOMER_ID.
 */
public class SinaAuthRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String CUSTOMER_ID;
	private String sinaUid;
	private String sinaToken;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getSinaUid() {
		return sinaUid;
	}

	public void setSinaUid(String sinaUid) {
		this.sinaUid = sinaUid;
	}

	public String getSinaToken() {
		return sinaToken;
	}

	public void setSinaToken(String sinaToken) {
		this.sinaToken = sinaToken;
	}

	@Override
	public String toString() {
		return "SinaAuthRequest [CUSTOMER_ID=" + CUSTOMER_ID + ", sinaUid="
				+ sinaUid + "]";
	}
}
