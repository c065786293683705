/*
 * Sends errors to Log.e only when the static enabled flag, initially false, is set.
 */
package com.rallevel.alrozo.main;

import android.util.Log;

public class DebugLog {
	private static boolean enabled = false;
	
	public static void logError(String tag, String msg) {
		if (enabled) {
			Log.e(tag, msg);
		}
	}
}
