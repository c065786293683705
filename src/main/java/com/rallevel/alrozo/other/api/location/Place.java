package com.rallevel.alrozo.other.api.location;

import java.util.List;

/**
 * The province list read from the city.txt asset ({"data":[{"n":province,"c":[cities]}]}).
 * fastjson fills it through setData, so the setter has to stay.
 */
public class Place {

	private List<Province> data;

	public List<Province> getData() {
		return data;
	}

	public void setData(List<Province> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Place [data=" + data + "]";
	}

}
