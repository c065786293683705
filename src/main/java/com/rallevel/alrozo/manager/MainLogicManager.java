/*
 * Stores three boolean flags, each in its own SharedPreferences file named after its key, and uses
 * two of them to decide whether to show a tip dialog. Every preference access goes through the
 * static _context, which only the save methods and isShowToukuiTipDialog assign. The read methods
 * ignore their Context argument, so one of those must run before any read.
 */
package com.rallevel.alrozo.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.DialogUtils;

/**
 * 关于主业务逻辑管理类
 */
public class MainLogicManager {
	public static final String KEY_IS_FIRST_COUNT = "is_first_count";
	public static final String KEY_IS_FIRST_UPGRADE = "is_first_upgrade";
	public static final String KEY_IS_CHANGE_MOBILE_STATE = "is_change_mobile_state";

	/**
	 * Set by the save methods and isShowToukuiTipDialog; used for preference access and the dialog
	 * strings.
	 */
	private static Context _context;

	/**
	 * The key doubles as the preference file name, so each flag lives in a separate private file.
	 */
	private static SharedPreferences getSharePreference(String key) {
		return _context.getSharedPreferences(key, Context.MODE_PRIVATE);
	}

	public static boolean isFirstCountDown(Context context) {
		return getSharePreference(KEY_IS_FIRST_COUNT).getBoolean(
				KEY_IS_FIRST_COUNT, false);
	}

	public static void saveFirstCountDown(boolean isFirstCountDown,
			Context context) {
		_context = context;
		SharedPreferences preferences = getSharePreference(KEY_IS_FIRST_COUNT);
		preferences.edit().putBoolean(KEY_IS_FIRST_COUNT, isFirstCountDown)
				.commit();
	}

	public static boolean isFirstUpgrade(Context context) {
		return getSharePreference(KEY_IS_FIRST_UPGRADE).getBoolean(
				KEY_IS_FIRST_UPGRADE, false);
	}

	public static void saveFirstUpgrade(boolean isFirstUpgrade, Context context) {
		_context = context;
		SharedPreferences preferences = getSharePreference(KEY_IS_FIRST_UPGRADE);
		preferences.edit().putBoolean(KEY_IS_FIRST_UPGRADE, isFirstUpgrade)
				.commit();
	}

	public static boolean isChangeMobile(Context context) {
		return getSharePreference(KEY_IS_CHANGE_MOBILE_STATE).getBoolean(
				KEY_IS_CHANGE_MOBILE_STATE, false);
	}

	public static void saveChanageMobileState(boolean flag, Context context) {
		_context = context;
		SharedPreferences preferences = getSharePreference(KEY_IS_CHANGE_MOBILE_STATE);
		preferences.edit().putBoolean(KEY_IS_CHANGE_MOBILE_STATE, flag)
				.commit();
	}

	/**
	 * A fresh install has no countdown flag (read as false), so it gets state 1. Once a button
	 * saves that flag as true, later calls show state 2 only if the upgrade flag was saved as
	 * true, and nothing otherwise.
	 */
	public static void isShowToukuiTipDialog(Context context) {
		_context = context;
		if (!isFirstCountDown(context)) {
			showTouKuiTipDialog(1, context);
			
		} else if (isFirstUpgrade(context)) {
			showTouKuiTipDialog(2, context);
		}

	}

	private static void showTouKuiTipDialog(final int state, final Context context) {
		try {
			DialogUtils.showCountDownTipTwoBtnDialog(_context.getString(R.string.frist_tk_etip), _context.getString(R.string.frist_tk_next_say),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Both buttons write the same flag change, so declining and accepting
							// suppress the tip alike.
							if (state == 1) {
								saveFirstCountDown(true, context);
							} else if (state == 2) {
								MainLogicManager.saveFirstUpgrade(false, context);
							} else if (state == 3) {
								MainLogicManager.saveChanageMobileState(false, context);
							}
						}
					}, _context.getString(R.string.frist_go_tk),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (state == 1) {
								MainLogicManager.saveFirstCountDown(true,
										context);
							} else if (state == 2) {
								MainLogicManager.saveFirstUpgrade(false,
										context);
							} else if (state == 3) {
								MainLogicManager.saveChanageMobileState(false,
										context);
							}
							// Only the second button notifies observers, and it does so after the
							// flag is saved.
							AlrozoAgent.getAlrozoAgent()
									.notifyUserTKObserver();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
