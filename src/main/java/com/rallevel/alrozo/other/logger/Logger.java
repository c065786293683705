package com.rallevel.alrozo.other.logger;

import android.util.Log;

/**
 * Log helper. Every call is static and logs under the tag "alrozo" unless it names a tag; the
 * instances that some classes keep in a field reach the same calls.
 */
public class Logger {

	private static final String TAG = "alrozo";

	public Logger(String tag) {
	}

	public Logger(Class<?> cls) {
		this(cls.getSimpleName());
	}

	private static String text(Object msg) {
		return String.valueOf(msg);
	}

	public static void d(Object msg) {
		Log.d(TAG, text(msg));
	}

	public static void d(String tag, Object msg) {
		Log.d(tag, text(msg));
	}

	public static void i(Object msg) {
		Log.i(TAG, text(msg));
	}

	public static void i(String tag, Object msg) {
		Log.i(tag, text(msg));
	}

	public static void i(String format, Object... args) {
		Log.i(TAG, String.format(format, args));
	}

	public static void e(Object msg) {
		Log.e(TAG, text(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String format, Object[] args) {
		Log.e(TAG, String.format(format, args));
	}

	public static void ee(Object msg) {
		Log.e(TAG, text(msg));
	}
}
