/*
 * Plain holder for one contact's name, mobile and fixed phone numbers, memo, address, birth date
 * and occupation, all strings with unchecked accessors.
 */
package com.rallevel.alrozo.other.api.contact;

/**
 * Unlike ContactInfoN, this class is not Serializable and has no defaults, so every field starts
 * as null.
 */
public class Contactor {
	private String name;// 姓名
	private String moblePhone;// 移动电话
	private String telephone;// 固定电话
	private String memo;// 备注
	private String address;// 地址
	private String birth;// 出生日期
	private String vocation;// 职业

	public String getAddress() {
		return address;
	}

	public String getBirth() {
		return birth;
	}

	public String getMemo() {
		return memo;
	}

	public String getMoblePhone() {
		return moblePhone;
	}

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getVocation() {
		return vocation;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setMoblePhone(String moblePhone) {
		this.moblePhone = moblePhone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setVocation(String vocation) {
		this.vocation = vocation;
	}

	/**
	 * Only name and moblePhone appear in this text; the other five fields are left out.
	 */
	@Override
	public String toString() {
		return "Contactor [name=" + name + ", moblePhone=" + moblePhone + "]";
	}

}
