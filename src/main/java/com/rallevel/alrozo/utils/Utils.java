package com.rallevel.alrozo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Odd helpers of the older generation: dates, numbers, pictures, the Sina sign-in address.
 */
public class Utils {

	/**
	 * The date of text written "yyyy-MM-dd".
	 */
	public static Date getDate(String date) {
		return getDate(date, "yyyy-MM-dd");
	}

	/**
	 * The date of text written in pattern; null when the text does not fit it.
	 */
	public static Date getDate(String date, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The day of text written "yyyy-MM-dd".
	 */
	public static Calendar getCalendar(String date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getDate(date));
		return calendar;
	}

	/**
	 * The digits of a version name read as one number, so "2.1.0" gives 210 and versions of the
	 * same shape compare as numbers; 0 when there are none.
	 */
	public static int getNum(String version) {
		String digits = version == null ? "" : version.replaceAll("\\D", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}

	/**
	 * An amount with two decimals, e.g. "1500.00".
	 */
	public static String getTwoDecimalPlace(float value) {
		return new DecimalFormat("0.00").format(value);
	}

	/**
	 * Lowercase hex MD5 of the text's bytes.
	 */
	public static String md5(String string) {
		return StringUtil.md5(string);
	}

	/**
	 * How the image loader shows a user's photo: kept in memory and on disk.
	 */
	public static DisplayImageOptions getOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * As getOptions, with the picture resId while loading and when there is none, and the loaded
	 * picture fading in.
	 */
	public static DisplayImageOptions getOptionsFadein(int resId) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(resId)
				.showImageForEmptyUri(resId)
				.showImageOnFail(resId)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
	}

	/**
	 * A copy of bitmap with its corners rounded to radius pixels; a radius of at least half the
	 * side makes a square picture a circle.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * The Sina Weibo sign-in page (OAuth 2, code flow) of the app's Weibo registration, on the
	 * app's backend host.
	 */
	public static String authorize() {
		return ApiConfig.rewriteUrl(String.format(
				"https://api.weibo.com/oauth2/authorize?client_id=%s&redirect_uri=%s&response_type=code&display=mobile",
				ShareManager.client_ID, ShareManager.redirect_URI));
	}
}
