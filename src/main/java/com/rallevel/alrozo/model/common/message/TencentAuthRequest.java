/*
 * Carries a customer id plus a Tencent user id, open id and access token as a serializable
 * request. It has the same layout as RenrenAuthRequest with one extra identifier.
 */
package com.rallevel.alrozo.model.common.message;

public class TencentAuthRequest extends Request{

	/**
	 * A fixed version number keeps earlier serialized forms readable after compatible edits to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	
	private String CUSTEMOER_ID;
	private String tencentUid;
	private String tencentOpenId;
	private String tencentToken;
	public String getCUSTEMOER_ID() {
		return CUSTEMOER_ID;
	}
	public void setCUSTEMOER_ID(String cUSTEMOER_ID) {
		CUSTEMOER_ID = cUSTEMOER_ID;
	}
	public String getTencentUid() {
		return tencentUid;
	}
	public void setTencentUid(String tencentUid) {
		this.tencentUid = tencentUid;
	}
	public String getTencentOpenId() {
		return tencentOpenId;
	}
	public void setTencentOpenId(String tencentOpenId) {
		this.tencentOpenId = tencentOpenId;
	}
	public String getTencentToken() {
		return tencentToken;
	}
	public void setTencentToken(String tencentToken) {
		this.tencentToken = tencentToken;
	}
	/**
	 * Includes all four fields, and any field not yet set prints as null.
	 */
	@Override
	public String toString() {
		return "TencentAuthRequest [CUSTEMOER_ID=" + CUSTEMOER_ID
				+ ", tencentUid=" + tencentUid + ", tencentOpenId="
				+ tencentOpenId + ", tencentToken=" + tencentToken + "]";
	}
	
}
