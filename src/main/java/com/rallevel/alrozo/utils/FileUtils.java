package com.rallevel.alrozo.utils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.utils.SDCardUtils;

import java.io.File;

/**
 * Files of the older generation's screens.
 */
public class FileUtils {

	/**
	 * Where the voice answer of a task or a loan request is recorded (AMR), in the app's voice
	 * folder; one recording at a time.
	 */
	public static String getRecordPath() {
		return SDCardUtils.getVoicePath(AlrozoApp.getContext(), "record.amr");
	}

	/**
	 * Deletes the files under dir last modified before curTime (milliseconds); returns how many
	 * were deleted. The live generation's FileUtils does the work.
	 */
	public static int clearCacheFolder(File dir, long curTime) {
		return com.rallevel.alrozo.other.utils.FileUtils.clearCacheFolder(dir, curTime);
	}
}
