/*
 * A Serializable holder for two string fields, successful and signdatetotal, with a getter, a
 * setter and a toString that prints both.
 */
package com.rallevel.alrozo.module.integral.entity;

import java.io.Serializable;

public class Sign_in_DateDao implements Serializable {

	private String successful;
	private String signdatetotal;

	public String getSuccessful() {
		return successful;
	}

	public void setSuccessful(String successful) {
		this.successful = successful;
	}

	public String getSigndatetotal() {
		return signdatetotal;
	}

	public void setSigndatetotal(String signdatetotal) {
		this.signdatetotal = signdatetotal;
	}

	@Override
	public String toString() {
		return "Sign_in_DateDao [successful=" + successful + ", signdatetotal=" + signdatetotal + "]";
	}

	
}
