/*
 * Looks up an error message for an error code string through one static MyErrorCodeHashMap
 * instance created when the class loads.
 */
package com.rallevel.alrozo.other.api.tencent;

public class ErrorCodeConstants {
	private static MyErrorCodeHashMap myErrorCodeHashMap = new MyErrorCodeHashMap();

	public static String getErrmsg(String errorCode) {
		return myErrorCodeHashMap.get(errorCode);
	}
}
