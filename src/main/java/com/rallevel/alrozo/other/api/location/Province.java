/*
 * Plain holder of a string n and a list of strings c, with matching accessors and a toString that
 * prints both.
 */
package com.rallevel.alrozo.other.api.location;

import java.util.List;

public class Province {

	private String n;

	private List<String> c;

	public List<String> getC() {
		return c;
	}

	public String getN() {
		return n;
	}

	public void setC(List<String> c) {
		this.c = c;
	}

	public void setN(String n) {
		this.n = n;
	}

	@Override
	public String toString() {
		return "Province [n=" + n + ", c=" + c + "]";
	}

}
