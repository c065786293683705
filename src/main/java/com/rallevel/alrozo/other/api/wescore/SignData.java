/*
 * Payload of SignDayBean holding a list of strings. The list is stored and handed out by
 * reference, so a caller's changes show up here.
 */
package com.rallevel.alrozo.other.api.wescore;

import java.io.Serializable;
import java.util.ArrayList;

public class SignData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private ArrayList<String> signdatetotal;

	public ArrayList<String> getSigndatetotal() {
		return signdatetotal;
	}

	public void setSigndatetotal(ArrayList<String> signdatetotal) {
		this.signdatetotal = signdatetotal;
	}

	/**
	 * The list is printed twice, once from the field and once through the getter, which returns
	 * the same object.
	 */
	@Override
	public String toString() {
		return "SignData [signdatetotal=" + signdatetotal
				+ ", getSigndatetotal()=" + getSigndatetotal() + "]";
	}
}
