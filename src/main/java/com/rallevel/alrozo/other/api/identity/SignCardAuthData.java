/*
 * Serializable pair of picture strings for the back and front of a card.
 */
package com.rallevel.alrozo.other.api.identity;

import java.io.Serializable;

public class SignCardAuthData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both start as "-2" rather than null, so a side that was never set reads as that string.
	 */
	private String backPic = "-2";
	private String frontPic = "-2";

	public String getBackPic() {
		return backPic;
	}

	public String getFrontPic() {
		return frontPic;
	}

	public void setBackPic(String backPic) {
		this.backPic = backPic;
	}

	public void setFrontPic(String frontPic) {
		this.frontPic = frontPic;
	}

}
