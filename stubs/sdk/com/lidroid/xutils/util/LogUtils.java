// Stand-in for xUtils' com.lidroid.xutils.util.LogUtils (xUtils 2 is not served by Maven Central):
// writes to android.util.Log, tagged with the calling class and method as xUtils does.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static void i(String content) {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		String className = caller.getClassName();
		String tag = className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName();
		Log.i(tag, content);
	}
}
