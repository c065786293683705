/*
 * Pairs one AdMoubleData with a String success flag; unlike AdInfoEntity it carries no error text.
 */
package com.rallevel.alrozo.ad.bean;

public class AdMoubleEntity {
	
	private AdMoubleData data;
	private String successful;
	public AdMoubleData getData() {
		return data;
	}
	public String getSuccessful() {
		return successful;
	}
	public void setData(AdMoubleData data) {
		this.data = data;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}

}
