/*
 * Builds file paths under one base folder named by BASE_DIR, placed on external storage when it is
 * mounted and in the app cache folder otherwise, and creates the folders those paths need.
 * getBasePath decides the base and caches it in rootPath; each of the five path getters joins the
 * base, one fixed subfolder and a file name, then makes the parent folder. initPath creates the
 * base and all five subfolders up front, and cleanCache deletes the files under them.
 */
package com.rallevel.alrozo.other.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class SDCardUtils {
	/**
	 * Empty until getBasePath first runs; being static, the chosen base is shared by every later
	 * call in the process.
	 */
	private static String rootPath = "";
	private static final String BASE_DIR = "YiPing";
	private static final String PATH_PHOTO_IMAGE = "/images/photo_image/";// 普通图片
	private static final String PATH_CAMERA_IMAGE = "/images/photo_camera/";// 拍照
	private static final String PATH_HEAD_PORTRAIT = "/images/head_portrait/";// 头像
	private static final String PATH_VOICE_PATH = "/voices/voice_path/";// 录音录的文件路径
	private static final String PATH_MP3_PATH = "/voices/mp3_path/";// 播放的音频路径

	/**
	 * Only MEDIA_MOUNTED counts; a read-only mount or a missing card sends getBasePath to the app
	 * cache folder.
	 */
	private static boolean externalStorageWriteable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	public static String getBasePath(Context context) {
		String path;
		if (!TextUtils.isEmpty(rootPath)) {
			path = rootPath;
		} else {
			if (externalStorageWriteable()) {
				path = Environment.getExternalStorageDirectory()
						+ File.separator + BASE_DIR;
			} else {
				path = context.getCacheDir().getAbsolutePath() + File.separator
						+ BASE_DIR;
			}
		}
		// Stores the choice, so later calls keep the same base even if storage is mounted or
		// removed afterwards.
		rootPath = path;

		return path;
	}

	/**
	 * 获取普通图片保存路径,并确保所在目录存在
	 **/
	public static String getImgPath(Context context, String name) {
		// The subfolder constant starts with a separator, giving a doubled one such as
		// ".../YiPing//images/photo_image/a.jpg"; File collapses it, so getAbsolutePath returns
		// single separators.
		String path = getBasePath(context) + File.separator + PATH_PHOTO_IMAGE
				+ name;
		File file = new File(path);
		makeSureFolderExist(context, file.getParent());
		return file.getAbsolutePath();
	}

	/**
	 * 获取拍照保存路径,并确保所在目录存在
	 **/
	public static String getCameraImgPath(Context context, String name) {
		String path = getBasePath(context) + File.separator
				+ PATH_CAMERA_IMAGE + name;
		File file = new File(path);
		makeSureFolderExist(context, file.getParent());
		return file.getAbsolutePath();
	}

	/**
	 * 获取头像保存路径,并确保所在目录存在
	 **/
	public static String getHeadPortraitPath(Context context, String name) {
		String path = getBasePath(context) + File.separator
				+ PATH_HEAD_PORTRAIT + name;
		File file = new File(path);
		makeSureFolderExist(context, file.getParent());
		return file.getAbsolutePath();
	}
	
	/**
	 * 获取录音保存路径,并确保所在目录存在
	 **/
	public static String getVoicePath(Context context, String name) {
		String path = getBasePath(context) + File.separator + PATH_VOICE_PATH
				+ name;
		File file = new File(path);
		makeSureFolderExist(context, file.getParent());
		return file.getAbsolutePath();
	}
	
	/**
	 * 获取播放音频保存路径,并确保所在目录存在
	 **/
	public static String getMp3Path(Context context, String name) {
		String path = getBasePath(context) + File.separator + PATH_MP3_PATH
				+ name;
		File file = new File(path);
		makeSureFolderExist(context, file.getParent());
		return file.getAbsolutePath();
	}

	private static void initImagepath(Context context) {
		makeSureFolderExist(context, getBasePath(context) + File.separator
				+ PATH_PHOTO_IMAGE);
		makeSureFolderExist(context, getBasePath(context) + File.separator
				+ PATH_CAMERA_IMAGE);
		makeSureFolderExist(context, getBasePath(context) + File.separator
				+ PATH_HEAD_PORTRAIT);
		makeSureFolderExist(context, getBasePath(context) + File.separator
				+ PATH_VOICE_PATH);
		makeSureFolderExist(context, getBasePath(context) + File.separator
				+ PATH_MP3_PATH);
	}

	/**
	 * A plain file with the folder's name is removed first, since mkdirs cannot create a folder
	 * over it; mkdirs also creates any missing parents, including the base.
	 */
	private static void makeSureFolderExist(Context context, String path) {
		File file = new File(path);
		if (file.isFile()) {
			file.delete();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	public static void initPath(Context context) {
		String path = getBasePath(context);
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		initImagepath(context);
	}

	/**
	 * Recurses into subfolders and deletes only files, so every folder, including filePath itself,
	 * remains; a path that is a file or does not exist is left alone.
	 */
	public static void deleteFile(String filePath) {
		File file = new File(filePath);
		if (file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File file1 : files) {
					if (file1.isFile()) {
						file1.delete();
					} else {
						deleteFile(file1.getAbsolutePath());
					}
				}
			} else {
				return;
			}
		}
	}

	/**
	 * Empties the five subfolders but leaves the folders and anything stored directly in the base.
	 */
	public static void cleanCache(Context context) {
		deleteFile(getBasePath(context) + File.separator + PATH_PHOTO_IMAGE);
		deleteFile(getBasePath(context) + File.separator + PATH_CAMERA_IMAGE);
		deleteFile(getBasePath(context) + File.separator + PATH_HEAD_PORTRAIT);

		deleteFile(getBasePath(context) + File.separator + PATH_VOICE_PATH);
		deleteFile(getBasePath(context) + File.separator + PATH_MP3_PATH);
	}

}
