package com.alrozo.sdk.demo;

import android.util.Log;

/**
 * Logging of the liveness SDK. Everything goes out at error level under the caller's tag.
 */
public class Logutil {

	/**
	 * The message is passed through String.valueOf, so a null message (such as an exception
	 * without one) logs as "null".
	 */
	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
