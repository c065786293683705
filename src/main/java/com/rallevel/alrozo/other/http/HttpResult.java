/*
 * Pairs a response string with a hasNew flag that stays false unless set through the constructor
 * or setter.
 */
package com.rallevel.alrozo.other.http;

public class HttpResult {

	private String res;
	private boolean hasNew = false;
	
	public HttpResult() {
		super();
	}
	
	public HttpResult(boolean hasNew,String res) {
		super();
		this.hasNew = hasNew;
		this.res = res;
	}

	public String getRes() {
		return res;
	}

	public boolean isHasNew() {
		return hasNew;
	}

	public void setHasNew(boolean hasNew) {
		this.hasNew = hasNew;
	}

	public void setRes(String res) {
		this.res = res;
	}
	
}
