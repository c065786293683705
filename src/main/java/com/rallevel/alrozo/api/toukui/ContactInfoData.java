package com.rallevel.alrozo.api.toukui;

import java.io.Serializable;

/**
 * 通讯录联系人: display name and number as read from the phone's contacts.
 */
public class ContactInfoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String phone;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "ContactInfoData [name=" + name + ", phone=" + phone + "]";
	}
}
