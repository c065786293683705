package com.rallevel.alrozo.utils;

public class AppUrlUtil {

	/**
	 * True while the installed version counts as the newest; false marks that a newer release is
	 * out, and the "about" row of the mine menu then shows its marker.
	 */
	public static boolean VERSION_CODE_TAG = true;
}
