package com.rallevel.alrozo.ad.bean;

/**
 * One product of a category; the one whose name holds the operator name is chosen by its id.
 */
public class ProductFindData {

	private int id;
	private String name;

	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
}
