/*
 * Reads the CHANNEL_NUM meta-data from this app's own manifest entry and keeps it in a static
 * field, so later calls return the cached text without asking PackageManager again.
 */
package com.rallevel.alrozo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * 从AndroidManifest获取渠道号规则
 */

public class ChannelUtil {

	private static String channel;

	public static String getChannel(Context context) {
		// A failed lookup leaves null in the field, so null is returned and the next call tries
		// again.
		if (channel != null) {
			return channel;
		} else {
			PackageManager pm = context.getPackageManager();
			try {
				ApplicationInfo appInfo = pm.getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				channel = (String) appInfo.metaData.get("CHANNEL_NUM").toString();
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			return channel;
		}
	}

}
