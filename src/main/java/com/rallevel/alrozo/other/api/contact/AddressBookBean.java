/*
 * Groups an id and a phone with a list of AddressBook entries in slist; accessors store and return
 * the list reference itself.
 */
package com.rallevel.alrozo.other.api.contact;

import java.io.Serializable;
import java.util.List;

public class AddressBookBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String phone;
	private List<AddressBook> slist;

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public List<AddressBook> getSlist() {
		return slist;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSlist(List<AddressBook> slist) {
		this.slist = slist;
	}

	/**
	 * slist is rendered through the list's own toString and so through each element's toString; a
	 * null list prints as null.
	 */
	@Override
	public String toString() {
		return "AddressBookBean [id=" + id + ", phone=" + phone + ", slist="
				+ slist + "]";
	}

}
