// Stand-in for the Tencent Bugly SDK's com.tencent.bugly.crashreport.CrashReport (crash reporting,
// not served by any repository). Nothing is uploaded; the call is logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

	public static void initCrashReport(Context context, String appId, boolean isDebug) {
		Log.i("CrashReport", "initCrashReport appId=" + appId + " debug=" + isDebug);
	}
}
