package com.rallevel.alrozo.other.api.contact;

import java.io.Serializable;

/**
 * One entry of an AddressBookBean's slist: a contact's name and phone number.
 */
public class AddressBook implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String phone;

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	@Override
	public String toString() {
		return "AddressBook [name=" + name + ", phone=" + phone + "]";
	}

}
