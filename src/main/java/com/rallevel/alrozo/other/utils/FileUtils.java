package com.rallevel.alrozo.other.utils;

import com.rallevel.alrozo.AlrozoApp;

import java.io.File;

public class FileUtils {

	/**
	 * The picture ImageUtil saved last.
	 */
	private static File file;

	/**
	 * The picture the app saved last (the one just taken or picked), null before any.
	 */
	public static File getFile() {
		return file;
	}

	static void setFile(File saved) {
		file = saved;
	}

	/**
	 * Where the voice answer of a task or a loan request is recorded (AMR), in the app's voice
	 * folder; one recording at a time.
	 */
	public static String getRecordPath() {
		return SDCardUtils.getVoicePath(AlrozoApp.getContext(), "record.amr");
	}

	/**
	 * Deletes the files under dir (folders included, when emptied) last modified before the time
	 * curTime (milliseconds); returns how many were deleted.
	 */
	public static int clearCacheFolder(File dir, long curTime) {
		int deletedFiles = 0;
		if (dir != null && dir.isDirectory()) {
			File[] children = dir.listFiles();
			if (children == null) {
				return 0;
			}
			for (File child : children) {
				if (child.isDirectory()) {
					deletedFiles += clearCacheFolder(child, curTime);
				}
				if (child.lastModified() < curTime && child.delete()) {
					deletedFiles++;
				}
			}
		}
		return deletedFiles;
	}
}
