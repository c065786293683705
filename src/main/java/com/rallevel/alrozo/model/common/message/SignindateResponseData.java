/*
 * Holds one untyped signdatetotal value, so callers must cast whatever they read back.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class SignindateResponseData implements Serializable {

	private static final long serialVersionUID = -7058392208458777798L;
	
	/**
	 * Typed as Object, so any value fits, but Java serialization of this object throws
	 * NotSerializableException if the stored value is not Serializable.
	 */
	private Object signdatetotal;

	public Object getSigndatetotal() {
		return signdatetotal;
	}

	public void setSigndatetotal(Object signdatetotal) {
		this.signdatetotal = signdatetotal;
	}

}
