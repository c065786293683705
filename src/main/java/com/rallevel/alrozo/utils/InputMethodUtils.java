package com.rallevel.alrozo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard, for the older generation's screens.
 */
public class InputMethodUtils {

	/**
	 * True while the keyboard is active for a view of the app.
	 */
	public static boolean IsOpenInputMethod(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.isActive();
	}

	/**
	 * Hides the keyboard of the view that has the focus; the live generation's InputMethodUtils
	 * does the work.
	 */
	public static void forceCloseInputMethod(Activity activity) {
		com.rallevel.alrozo.other.utils.InputMethodUtils.forceCloseInputMethod(activity);
	}

	/**
	 * Hides the keyboard of the activity's window, also after the focus was cleared.
	 */
	public static void forceCloseInputMethod_(Activity activity) {
		com.rallevel.alrozo.other.utils.InputMethodUtils.forceCloseInputMethod_(activity);
	}

	/**
	 * Hides the keyboard that editText opened.
	 */
	public static void hideInputMethod(EditText editText, Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
