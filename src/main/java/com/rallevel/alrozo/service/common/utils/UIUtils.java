package com.rallevel.alrozo.service.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.rallevel.alrozo.service.common.AlrozoApplication;
import com.rallevel.alrozo.service.common.BaseActivity;

/**
 * UI helpers of the older generation: resources, sizes, the main thread and the screen in front.
 */
public class UIUtils {

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Context getContext() {
		return AlrozoApplication.getContext();
	}

	public static Resources getResources() {
		return getContext().getResources();
	}

	public static String getString(int resId) {
		return getResources().getString(resId);
	}

	public static int getColor(int resId) {
		return getResources().getColor(resId);
	}

	/**
	 * dp to pixels, rounded.
	 */
	public static int dip2px(int dip) {
		float density = getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	/**
	 * sp to pixels, rounded; follows the user's font size.
	 */
	public static int sp2px(int sp) {
		float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scaledDensity + 0.5f);
	}

	/**
	 * Screen width in pixels.
	 */
	public static int getScreenWidht() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public static boolean isRunInMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Runs the task on the main thread later; false when it could not be queued.
	 */
	public static boolean post(Runnable runnable) {
		return mainHandler.post(runnable);
	}

	/**
	 * Runs the task at once on the main thread, or queues it there from another thread.
	 */
	public static void runInMainThread(Runnable runnable) {
		if (isRunInMainThread()) {
			runnable.run();
		} else {
			post(runnable);
		}
	}

	/**
	 * The older generation's screen in front, null when none is.
	 */
	public static BaseActivity getForegroundActivity() {
		return BaseActivity.getForegroundActivity();
	}
}
