package com.rallevel.alrozo.utils;

public class NullUtils {

	/**
	 * 设置obj为null
	 * @desc 设置obj为null
	 * @param objects
	 * @return void
	 */
	public static void setObjNull(Object... objects) {
		// A null varargs array, or a call with no arguments, returns at once.
		if (objects != null) {
			for (Object object : objects) {
				object = null;
			}
		}

	}

}
