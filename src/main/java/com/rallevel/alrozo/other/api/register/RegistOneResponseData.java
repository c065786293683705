/*
 * Serializable payload holding only a failure type as text; if it was never set, toString prints
 * failtype=null.
 */
package com.rallevel.alrozo.other.api.register;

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
