package com.rallevel.alrozo.other.api.location;

import java.io.Serializable;

/**
 * The user's last location fix: coordinates and address from the location SDK, and the city and
 * province that the reverse geocoding adds later to the same instance.
 */
public class AppLocationInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private double latitude; // 纬度
	private double longitude; // 经度
	private String address;
	private String city;
	private String province;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	@Override
	public String toString() {
		return "AppLocationInfo [latitude=" + latitude + ", longitude=" + longitude
				+ ", address=" + address + ", city=" + city + ", province="
				+ province + "]";
	}

}
