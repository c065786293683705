/*
 * Mutable serializable holder of eleven string fields, each exposed through a plain getter and
 * setter pair with no validation or conversion. Callers fill it through the setters and read it
 * back through the getters. Every field stays null until set, and nothing ties one field to
 * another.
 */
package com.rallevel.alrozo.other.api.request;

import java.io.Serializable;

public class StartLineRequest implements Serializable {
	/**
	 * Fixed version id; changing it makes previously serialized instances fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All fields are free-form strings: nothing here checks format, emptiness or length, so any
	 * such checks fall to callers.
	 */
	private String address;
	private String companyName;
	private String customerType;
	private String email;
	private String enterpriseName;
	private String idcard;
	private String majorName;
	private String name;
	private String regeditNum;
	private String schoolName;
	private String vocation;

	public String getAddress() {
		return this.address;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public String getCustomerType() {
		return this.customerType;
	}

	public String getEmail() {
		return this.email;
	}

	public String getEnterpriseName() {
		return this.enterpriseName;
	}

	public String getIdcard() {
		return this.idcard;
	}

	public String getMajorName() {
		return this.majorName;
	}

	public String getName() {
		return this.name;
	}

	public String getRegeditNum() {
		return this.regeditNum;
	}

	public String getSchoolName() {
		return this.schoolName;
	}

	public String getVocation() {
		return this.vocation;
	}

	/**
	 * Each setter stores the given reference as is, including null, and overwrites any earlier
	 * value.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRegeditNum(String regeditNum) {
		this.regeditNum = regeditNum;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setVocation(String vocation) {
		this.vocation = vocation;
	}
}
