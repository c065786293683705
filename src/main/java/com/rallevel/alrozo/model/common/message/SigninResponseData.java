/*
 * Serializable payload holding a single wescore value as a String, carried inside SigninResponse.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class SigninResponseData implements Serializable {

	private static final long serialVersionUID = 5832827171816337517L;

	private String wescore;

	public String getWescore() {
		return wescore;
	}

	public void setWescore(String wescore) {
		this.wescore = wescore;
	}

}
