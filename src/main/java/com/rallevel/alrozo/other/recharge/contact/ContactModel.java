package com.rallevel.alrozo.other.recharge.contact;

/**
 * One row of the phone contact list: the contact's name, number and the letter it is sorted and
 * grouped under ("A".."Z", or "#" for names that do not start with a letter).
 */
public class ContactModel {

	private String name;
	private String phoneNum;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
