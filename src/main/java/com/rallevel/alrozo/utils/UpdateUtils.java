package com.rallevel.alrozo.utils;

import android.content.Context;

/**
 * App update for the older generation's screens; the live generation's UpdateUtils does the work.
 */
public class UpdateUtils {

	/**
	 * Downloads the new APK from address with a progress dialog on context, then installs it.
	 */
	public static void doloadAPK(String address, Context context) {
		com.rallevel.alrozo.other.utils.UpdateUtils.doloadAPK(address, context);
	}
}
