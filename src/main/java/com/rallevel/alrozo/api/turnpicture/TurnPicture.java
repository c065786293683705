package com.rallevel.alrozo.api.turnpicture;

import java.io.Serializable;

/**
 * One banner of the turning pictures: its title, shown on the page it opens, and its picture
 * address.
 */
public class TurnPicture implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String address;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public String toString() {
		return "TurnPicture [name=" + name + ", address=" + address + "]";
	}

}
