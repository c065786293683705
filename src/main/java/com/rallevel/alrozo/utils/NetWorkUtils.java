package com.rallevel.alrozo.utils;

import android.content.Context;

/**
 * Network state for the older generation's screens; the live generation's NetWorkUtils does the
 * work.
 */
public class NetWorkUtils {

	/**
	 * True when there is an active network that is connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		return com.rallevel.alrozo.other.utils.NetWorkUtils.isNetworkConnected(context);
	}
}
