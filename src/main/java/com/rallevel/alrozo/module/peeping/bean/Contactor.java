/*
 * Plain data holder pairing a person's name with a mobile phone number, with getters, setters and
 * a toString that prints both fields.
 */
package com.rallevel.alrozo.module.peeping.bean;

public class Contactor {

	//姓名
	private String name;
	//手机号
	private String moblePhone;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMoblePhone() {
		return moblePhone;
	}
	public void setMoblePhone(String moblePhone) {
		this.moblePhone = moblePhone;
	}
	
	@Override
	public String toString() {
		return "Contactor [name=" + name + ", moblePhone=" + moblePhone + "]";
	}
}
