package com.rallevel.alrozo.utils;

import android.content.Context;

/**
 * Facts about the install shown on the about screen.
 */
public class Equipment_ToolsUtils {

	/**
	 * The channel number from the manifest's CHANNEL_NUM meta-data.
	 */
	public static String getchannelNumber(Context context) {
		return ChannelUtil.getChannel(context);
	}
}
