/*
 * Holds a customer's position as plain strings (latitude, longitude, a free-text location,
 * province and city) plus a source tag, on top of whatever the Request base class carries. Every
 * field starts null and changes only through its setter, and toString prints all seven fields in
 * one line.
 */
package com.rallevel.alrozo.other.api.location;

import com.rallevel.alrozo.other.api.request.Request;

public class LocationRequest extends Request {

	private static final long serialVersionUID = -7108915742407173064L;
	/**
	 * Coordinates are stored as strings, so no numeric range or format is checked anywhere in this
	 * class.
	 */
	private String latitude; // 纬度
	private String longitude; // 经度
	private String locaiton;
	private String CUSTOMER_ID;
	private String source;
	private String province;
	private String city;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public String getCity() {
		return city;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLocaiton() {
		return locaiton;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getSource() {
		return source;
	}

	/**
	 * The parameter differs from the field only in letter case, so the plain assignment hits the
	 * field without a this prefix.
	 */
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocaiton(String locaiton) {
		this.locaiton = locaiton;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public String toString() {
		return "LocationRequest [CUSTOMER_ID=" + CUSTOMER_ID + ", latitude="
				+ latitude + ", longitude=" + longitude + ", locaiton="
				+ locaiton + ", source=" + source + ", province=" + province
				+ ", city=" + city + "]";
	}

}
