package com.rallevel.alrozo.other.api.tencent;

import java.util.HashMap;

/**
 * Error code to message table behind ErrorCodeConstants.getErrmsg. No code is known here, so
 * every lookup answers null (no message for that code).
 */
public class MyErrorCodeHashMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;

}
