/*
 * Carries the first registration step: customer id, phone, verification code, login password, and
 * an invite code and name. Each is a plain String accessor pair over fields added to Request.
 */
package com.rallevel.alrozo.model.common.message;

public class RegistOneRequest extends Request{

	/**
	 * Fixed so that serialized forms stay compatible when fields change.
	 */
	private static final long serialVersionUID = 4210834864514753386L;
	
	private String CUSTOMER_ID;
	
	private String phone;	
	private String verityCode;	
	private String loginPassword;
	
	private String inviteCode;
	private String inviteName;
	
	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getInviteName() {
		return inviteName;
	}

	public void setInviteName(String inviteName) {
		this.inviteName = inviteName;
	}

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getVerityCode() {
		return verityCode;
	}
	public void setVerityCode(String verityCode) {
		this.verityCode = verityCode;
	}
	public String getLoginPassword() {
		return loginPassword;
	}
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}
	
	@Override
	public String toString() {
		// Masks verityCode and loginPassword as *** whenever they are non-null, e.g. a password
		// abc12345 prints ***, while null prints null. inviteCode and inviteName are left out.
		return "RegistOneRequest [CUSTOMER_ID=" + CUSTOMER_ID + ", phone="
				+ phone + ", verityCode=" + (verityCode == null ? null : "***") + ", loginPassword="
				+ (loginPassword == null ? null : "***") + "]";
	}
	
	
	
}
