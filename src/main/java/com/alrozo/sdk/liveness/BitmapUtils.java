package com.alrozo.sdk.liveness;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the liveness screen writes its frames, and listing them.
 */
public class BitmapUtils {

	/**
	 * Folder handed to the liveness screen as its result path. It ends with a separator, so
	 * callers join it to a file name by plain concatenation.
	 */
	public static final String storageFolder = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + "AlrozoLivenessSDK" + File.separator
			+ "liveness" + File.separator;

	/**
	 * Names (not paths) of the image files (.jpg, .jpeg, .png) directly in the folder, sorted by
	 * name, so frames named in capture order come back in that order. Returns null when the
	 * folder does not exist or cannot be listed.
	 */
	public static List<String> getImageListName(String filePath) {
		File folder = new File(filePath);
		String[] names = folder.list();
		if (names == null) {
			return null;
		}
		Arrays.sort(names);
		List<String> imageList = new ArrayList<String>();
		for (String name : names) {
			String lower = name.toLowerCase();
			if ((lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png"))
					&& new File(folder, name).isFile()) {
				imageList.add(name);
			}
		}
		return imageList;
	}
}
