package com.rallevel.alrozo.other.api.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the region list and its districts. The list starts empty and the getter hands out the
 * live list, which the parser fills.
 */
public class CityModel {

	private String name;
	private List<DistrictModel> districtList = new ArrayList<DistrictModel>();

	public CityModel(String name) {
		this.name = name;
	}

	public List<DistrictModel> getDistrictList() {
		return districtList;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "CityModel [name=" + name + ", districtList=" + districtList + "]";
	}

}
