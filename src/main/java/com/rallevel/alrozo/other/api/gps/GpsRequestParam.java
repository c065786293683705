/*
 * Holds the values of a location report as plain strings, one getter and setter pair per field, on
 * top of the shared Request base type. A caller fills the fields through the setters, and toString
 * prints every field in a fixed order, which makes a built request easy to inspect in logs.
 * Nothing here checks or converts the strings, so coordinates, times and the md5 value stay
 * exactly as they were set.
 */
package com.rallevel.alrozo.other.api.gps;

import com.rallevel.alrozo.other.api.request.Request;

public class GpsRequestParam extends Request {

	private static final long serialVersionUID = 1L;
	
	public String getApp() {
		return app;
	}

	public String getBusiness_code() {
		return business_code;
	}

	public String getCity() {
		return city;
	}
	
	public String getCreate_time() {
		return create_time;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public String getLongitue() {
		return longitue;
	}

	public String getMd5() {
		return md5;
	}

	public String getOs() {
		return os;
	}

	public String getProvince() {
		return province;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setBusiness_code(String business_code) {
		this.business_code = business_code;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLongitue(String longitue) {
		this.longitue = longitue;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * The fields are declared after their accessors; each is null until its setter runs, except
	 * os.
	 */
	private String customer_id;
	private String longitue;
	private String latitude;
	private String location;
	private String business_code;
	private String create_time;
	private String city;
	private String province;
	/**
	 * Defaults to "android", so a request that never calls setOs still carries that value, both in
	 * its getter and in toString.
	 */
	private String os = "android";
	private String app;
	private String md5;

	@Override
	public String toString() {
		return "GpsRequestParam [customer_id=" + customer_id + ", longitue="
				+ longitue + ", latitude=" + latitude + ", location="
				+ location + ", business_code=" + business_code
				+ ", create_time=" + create_time + ", city=" + city
				+ ", province=" + province + ", os=" + os + ", app=" + app
				+ ", md5=" + md5 + "]";
	}
	

}
