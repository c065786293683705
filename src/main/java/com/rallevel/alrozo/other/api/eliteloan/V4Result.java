/*
 * Serializable envelope holding one V4Data payload and a success flag kept as a String; data stays
 * null until setData is called.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 结果类
 */
public class V4Result implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private V4Data data;
	private String successful;
	public V4Data getData() {
		return data;
	}
	public String getSuccessful() {
		return successful;
	}
	public void setData(V4Data data) {
		this.data = data;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
	
	
	
}
