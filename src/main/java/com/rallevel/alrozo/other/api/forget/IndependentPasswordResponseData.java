package com.rallevel.alrozo.other.api.forget;

import java.io.Serializable;

public class IndependentPasswordResponseData  implements Serializable {
	
	private static final long serialVersionUID = 2972814809104102196L;
	
	/**
	 * Plain strings with no values defined or checked here; both are null until set.
	 */
	private String oldOrNewFlag;
	private String phone;


	public String getOldOrNewFlag() {
		return oldOrNewFlag;
	}
	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}
	/**
	 * @param oldOrNewFlag the oldOrNewFlag to set
	 */
	public void setOldOrNewFlag(String oldOrNewFlag) {
		this.oldOrNewFlag = oldOrNewFlag;
	}
	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	/**
	 * String concatenation turns an unset field into the text "null" in this output.
	 */
	@Override
	public String toString() {
		return "IndependentPasswordResponseData [oldOrNewFlag=" + oldOrNewFlag
				+ ", phone=" + phone + "]";
	}
	

}
