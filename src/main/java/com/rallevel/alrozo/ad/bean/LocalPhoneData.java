package com.rallevel.alrozo.ad.bean;

/**
 * Where the user's phone number belongs: its province and its operator (yysName, e.g. 移动).
 */
public class LocalPhoneData {

	private String province;
	private String yysName;

	public String getProvince() {
		return province;
	}
	public String getYysName() {
		return yysName;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setYysName(String yysName) {
		this.yysName = yysName;
	}
}
