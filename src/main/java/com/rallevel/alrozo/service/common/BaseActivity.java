package com.rallevel.alrozo.service.common;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the older generation's screens: it knows which of them is in the foreground, for the
 * helpers (UIUtils, the loading dialog) that act on the screen the user sees.
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * The screen between its onResume and its onPause, null while none of these screens is in
	 * front.
	 */
	private static BaseActivity mForegroundActivity;

	public static BaseActivity getForegroundActivity() {
		return mForegroundActivity;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mForegroundActivity = this;
	}

	/**
	 * Only the screen that is in front clears the field, so a pause that comes late cannot clear
	 * the screen that came after it.
	 */
	@Override
	protected void onPause() {
		if (mForegroundActivity == this) {
			mForegroundActivity = null;
		}
		super.onPause();
	}
}
