/*
 * Carries a customer id together with a Renren user id and access token as a serializable request.
 * Plain getters and setters move each value in and out, and toString prints all three.
 */
package com.rallevel.alrozo.model.common.message;

public class RenrenAuthRequest extends Request{

	private static final long serialVersionUID = 1L;
	
	private String CUSTEMOER_ID;
	private String renrenUid;
	private String renrenToken;
	public String getCUSTEMOER_ID() {
		return CUSTEMOER_ID;
	}
	public void setCUSTEMOER_ID(String cUSTEMOER_ID) {
		CUSTEMOER_ID = cUSTEMOER_ID;
	}
	public String getRenrenUid() {
		return renrenUid;
	}
	public void setRenrenUid(String renrenUid) {
		this.renrenUid = renrenUid;
	}
	public String getRenrenToken() {
		return renrenToken;
	}
	public void setRenrenToken(String renrenToken) {
		this.renrenToken = renrenToken;
	}
	/**
	 * String concatenation turns any unset field into the text null rather than throwing.
	 */
	@Override
	public String toString() {
		return "RenrenAuthRequest [CUSTEMOER_ID=" + CUSTEMOER_ID
				+ ", renrenUid=" + renrenUid + ", renrenToken=" + renrenToken
				+ "]";
	}
}
