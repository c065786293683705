package com.rallevel.alrozo.other.utils;

import com.rallevel.alrozo.AlrozoApp;

/**
 * Addresses of the invite and share pages.
 */
public class AppUtils {

	/**
	 * Folder of the share landing pages (ends with "/"); a page name such as "detail.html?debId="
	 * is appended. The pages also carry the share picture.
	 */
	public static String getInviteShareIconUrl() {
		return AlrozoApp.getApiConfig().getApiCommonUrl() + "/";
	}

	/**
	 * The page a shared invitation opens, with its first parameter in place so that more can be
	 * appended with "&".
	 */
	public static String getInviteShareUrl() {
		return AlrozoApp.getApiConfig().getApiCommonUrl() + "/friends_index.html?channel=android";
	}
}
