package com.rallevel.alrozo.service.common.utils;

import com.rallevel.alrozo.utils.LoadingUtils;

/**
 * One loading dialog for the whole app, shown over the screen in front. Request callbacks call it
 * from any thread: the work is done on the main thread.
 */
public class AlrozoProgressLoadingDialog {

	private static LoadingUtils loadingUtils;

	public static void show() {
		show("");
	}

	/**
	 * A dialog still open is closed first. The back key does not close it; dismiss does.
	 */
	public static void show(final String text) {
		UIUtils.runInMainThread(new Runnable() {
			@Override
			public void run() {
				if (loadingUtils != null) {
					loadingUtils.closeProgress();
				}
				loadingUtils = new LoadingUtils(UIUtils.getForegroundActivity());
				loadingUtils.showProgress(text);
			}
		});
	}

	public static void dismiss() {
		UIUtils.runInMainThread(new Runnable() {
			@Override
			public void run() {
				if (loadingUtils != null) {
					loadingUtils.closeProgress();
					loadingUtils = null;
				}
			}
		});
	}
}
