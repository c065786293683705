// Stand-in for the TalkingData SDK's com.tendcloud.tenddata.TCAgent (analytics, not served by any
// repository). Nothing is sent anywhere; every call is written to the log under the tag "TCAgent".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

	private static final String TAG = "TCAgent";

	public static boolean LOG_ON = false;

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init appId=" + appId + " channel=" + channel);
	}

	public static void setReportUncaughtExceptions(boolean report) {
		Log.i(TAG, "setReportUncaughtExceptions " + report);
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "onEvent " + eventId + " / " + label);
	}

	public static void onPageStart(Context context, String pageName) {
		Log.i(TAG, "onPageStart " + pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		Log.i(TAG, "onPageEnd " + pageName);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}
}
