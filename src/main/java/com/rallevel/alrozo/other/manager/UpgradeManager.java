package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.content.Intent;

import com.rallevel.alrozo.other.service.DownloadService;

/**
 * The automatic upgrade on the main screen: one version check per start of the main screen, and
 * the state of a running APK download.
 */
public class UpgradeManager {

	/**
	 * True from the user's "update" until UpdateUtils has the APK.
	 */
	private static boolean uploadingApk = false;
	private static boolean started = false;

	public static boolean getUploadingApk() {
		return uploadingApk;
	}

	public static void setUploadingApk(boolean isUploading) {
		uploadingApk = isUploading;
	}

	/**
	 * Checks for a newer version once; later calls do nothing until stopService.
	 */
	public static void startService(Context context) {
		if (started) {
			return;
		}
		started = true;
		UpdateVersionManager.checkNewVersion(context, true);
	}

	/**
	 * Ends the upgrade: the next startService checks again, and a background APK download
	 * (DownloadService) is stopped.
	 */
	public static void stopService(Context context) {
		started = false;
		context.stopService(new Intent(context, DownloadService.class));
	}
}
