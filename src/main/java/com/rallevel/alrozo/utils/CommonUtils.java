package com.rallevel.alrozo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Small helpers shared by the screens: image loader options, number and card number text, sizes
 * and the download folder.
 */
public class CommonUtils {

	/**
	 * Options for pictures the user just took or picked (file:// paths): scaled down to the view,
	 * turned by their EXIF orientation, kept in memory only, since the file is at hand.
	 */
	public static DisplayImageOptions getImageLoadingOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Options for network pictures (logos, banners): cached in memory and on disk.
	 */
	public static DisplayImageOptions getDefaultDisplayOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Two decimals, e.g. 1234.5 gives "1234.50".
	 */
	public static String formatDecimal(double value) {
		return new DecimalFormat("0.00").format(value);
	}

	/**
	 * The text with every space removed; null stays null.
	 */
	public static String removeSpaces(String text) {
		return text == null ? null : text.replace(" ", "");
	}

	/**
	 * "尾号" and the last four digits of a card number, e.g. "6222 0000 1234 5678" gives
	 * "尾号5678". A number of four digits or fewer is shown whole.
	 */
	public static String getTailNumberText(String cardNo) {
		String number = removeSpaces(cardNo);
		if (TextUtils.isEmpty(number)) {
			return "";
		}
		return "尾号" + (number.length() > 4 ? number.substring(number.length() - 4) : number);
	}

	/**
	 * Only the digits of the text, e.g. "138 1234-5678" gives "13812345678"; null stays null.
	 */
	public static String extractDigits(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '0' && c <= '9') {
				digits.append(c);
			}
		}
		return digits.toString();
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Height of the status bar in pixels, 0 when the system does not tell.
	 */
	public static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The shared Download folder of the external storage.
	 */
	public static File getDownloadDir() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	}
}
