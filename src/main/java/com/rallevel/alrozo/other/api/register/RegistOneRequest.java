/*
 * Carries the customer number, phone number, verification code, login password and invite details
 * for one registration request. It builds on the shared Request type and exposes each value
 * through a plain getter and setter.
 */
package com.rallevel.alrozo.other.api.register;

import com.rallevel.alrozo.other.api.request.Request;

public class RegistOneRequest extends Request {

	private static final long serialVersionUID = 4210834864514753386L;		
	/**
	 * Upper-case field name: the setter's parameter cUSTOMER_ID differs from it, so the assignment
	 * needs no this, and accessor-based bean tools see the property as CUSTOMER_ID.
	 */
	private String CUSTOMER_ID; // 客户号
	private String phone; // 电话号码
	private String verityCode; // 验证码
	private String loginPassword; // 登陆密码
	private String inviteCode;    //邀请码
	private String inviteName;    //邀请码所属人姓名
	
	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public String getInviteName() {
		return inviteName;
	}
	public String getLoginPassword() {
		return loginPassword;
	}
	public String getPhone() {
		return phone;
	}
	public String getVerityCode() {
		return verityCode;
	}
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public void setInviteName(String inviteName) {
		this.inviteName = inviteName;
	}
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setVerityCode(String verityCode) {
		this.verityCode = verityCode;
	}
	/**
	 * Any non-null verification code or password prints as "***" and a null one prints as null, so
	 * a logged request never shows their text. The invite code and invite name are not printed at
	 * all.
	 */
	@Override
	public String toString() {
		return "RegistOneRequest [CUSTOMER_ID=" + CUSTOMER_ID + ", phone="
				+ phone + ", verityCode=" + (verityCode == null ? null : "***") + ", loginPassword="
				+ (loginPassword == null ? null : "***") + "]";
	}
	
}
