package com.rallevel.alrozo.other.manager;

import android.content.Context;

import com.rallevel.alrozo.utils.LoadingUtils;

/**
 * Base of the request managers: one shared loading dialog that the managers open when a request
 * starts and close when it ends. The members are static because the managers are used through
 * static methods.
 */
public class BaseManager {

	/**
	 * Only one dialog is kept. A new showLoading closes the one still open, since it may belong to
	 * another screen.
	 */
	private static LoadingUtils loadingUtils;

	public static void showLoading(String message, Context context) {
		try {
			closeLoading();
			loadingUtils = new LoadingUtils(context);
			loadingUtils.showProgress(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void closeLoading() {
		try {
			if (loadingUtils != null) {
				loadingUtils.closeProgress();
				loadingUtils = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
