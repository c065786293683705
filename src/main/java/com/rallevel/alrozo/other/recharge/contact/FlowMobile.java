/*
 * Serializable data holder for a province name and province ID plus three string fields prefixed
 * yys; every field is set and read only through its plain getter and setter, with no checks or
 * derived values.
 */
package com.rallevel.alrozo.other.recharge.contact;

import java.io.Serializable;

public class FlowMobile implements Serializable {

	private String province;
	private String provinceID;
	private String yysCode;
	private String yysId;
	private String yysName;

	public String getProvince() {
		return province;
	}

	public String getProvinceID() {
		return provinceID;
	}

	public String getYysCode() {
		return yysCode;
	}

	public String getYysId() {
		return yysId;
	}

	public String getYysName() {
		return yysName;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setProvinceID(String provinceID) {
		this.provinceID = provinceID;
	}

	public void setYysCode(String yysCode) {
		this.yysCode = yysCode;
	}

	public void setYysId(String yysId) {
		this.yysId = yysId;
	}

	public void setYysName(String yysName) {
		this.yysName = yysName;
	}

}
