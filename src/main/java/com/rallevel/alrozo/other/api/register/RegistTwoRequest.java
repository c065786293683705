/*
 * Request carrying the customer number, sex, customer type and name for one registration call. It
 * uses plain accessors and a toString that prints all four values unmasked.
 */
package com.rallevel.alrozo.other.api.register;

import com.rallevel.alrozo.other.api.request.Request;

public class RegistTwoRequest extends Request {

	private static final long serialVersionUID = -5786182204070297354L;
	
	/**
	 * The setter parameter cUSTOMER_ID differs in case from this field, so no this is needed.
	 * Accessor-based bean tools see the property as CUSTOMER_ID.
	 */
	private String CUSTOMER_ID;
	private String sex; // 性别
	private String customerType; // 客户类型
	private String name; // 客户姓名

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public String getCustomerType() {
		return customerType;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	@Override
	public String toString() {
		return "RegistTwoRequest [CUSTOMER_ID=" + CUSTOMER_ID + ", sex=" + sex
				+ ", customerType=" + customerType + ", name=" + name + "]";
	}

}
