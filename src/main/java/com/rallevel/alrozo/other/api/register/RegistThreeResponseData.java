package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

/**
 * data of the third registration step. Nothing reads a field of it, so it holds none; the data
 * block of the answer is skipped when parsed.
 */
public class RegistThreeResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "RegistThreeResponseData []";
	}

}
