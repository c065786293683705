/*
 * Holds a single failtype string as a Serializable value with a fixed serialVersionUID; its
 * toString is what RegistOneResponse prints for data.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class RegistOneResponseData implements Serializable {

	private static final long serialVersionUID = -7849065727159571149L;

	private String failtype;

	public String getFailtype() {
		return failtype;
	}

	public void setFailtype(String failtype) {
		this.failtype = failtype;
	}

	@Override
	public String toString() {
		return "RegistOneResponseData [failtype=" + failtype + "]";
	}
}
