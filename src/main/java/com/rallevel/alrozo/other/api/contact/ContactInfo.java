package com.rallevel.alrozo.other.api.contact;

import java.io.Serializable;

/**
 * One phone contact as read from the address book: display name and number. The web page gets a
 * list of them as JSON with the keys name and phone.
 */
public class ContactInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String phone;

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "ContactInfo [name=" + name + ", phone=" + phone + "]";
	}

}
