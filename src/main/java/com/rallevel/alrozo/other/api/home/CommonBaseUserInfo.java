package com.rallevel.alrozo.other.api.home;

import java.io.Serializable;

/**
 * basicInfo of the home page: the user's name, id card and phone. It is cached as JSON under the
 * customer id, which the caller sets before caching since the block itself does not carry it.
 */
public class CommonBaseUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String custId;
	private String idcard;
	private String name;
	private String phone;

	public String getIdcard() {
		return idcard;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "CommonBaseUserInfo [custId=" + custId + ", idcard=" + idcard
				+ ", name=" + name + ", phone=" + phone + "]";
	}

}
