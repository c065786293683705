/*
 * Serializable pair of a URL and a list of interception strings, read and written only through
 * plain getters and setters.
 */
package com.rallevel.alrozo.other.api.taobao;

import java.io.Serializable;
import java.util.ArrayList;

public class TaobaoRobot implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> interceptionArray;
	private String url;

	public ArrayList<String> getInterceptionArray() {
		return this.interceptionArray;
	}

	public String getUrl() {
		return this.url;
	}

	/**
	 * Keeps the caller's list reference itself rather than a copy.
	 */
	public void setInterceptionArray(ArrayList<String> interceptionArray) {
		this.interceptionArray = interceptionArray;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
