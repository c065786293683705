package com.rallevel.alrozo.other.api;

public class WCAPI {

	/**
	 * Same value as AlrozoAPI.SUCCESSFUL. It is an int, so it is not comparable to BaseResponse's
	 * String flag.
	 */
	public static final int RESLUT_SUCCESSFUL = 1;

}
