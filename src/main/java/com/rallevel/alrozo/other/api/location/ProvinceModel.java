package com.rallevel.alrozo.other.api.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the region list and its cities. The list starts empty and the getter hands out the
 * live list, which the parser fills.
 */
public class ProvinceModel {

	private String name;
	private List<CityModel> cityList = new ArrayList<CityModel>();

	public ProvinceModel(String name) {
		this.name = name;
	}

	public List<CityModel> getCityList() {
		return cityList;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
	}

}
