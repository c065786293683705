package net.alrozo.sdk.taobao.util;

import android.util.Log;

import net.alrozo.sdk.taobao.AlrozoManager;

/**
 * Debug log of the Taobao SDK, switched by AlrozoManager.setHasLog.
 */
public final class Logger2 {
	private static final String TAG = "AlrozoTaobao";

	private Logger2() {
	}

	public static void log(String msg) {
		if (AlrozoManager.hasLog()) {
			Log.d(TAG, msg);
		}
	}
}
