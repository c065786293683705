/*
 * Shows each kind of guide mask at most once per customer. A shown flag is recorded in the app
 * cache, keyed by mask key and current customer id, and the last mask type actually shown is
 * remembered.
 */
package com.rallevel.alrozo.mask;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.other.manager.AccountManager;

/**
 * 蒙板工具
 * 
 *
 */
public class CommonMaskUtil {

	/**
	 * 当前页面的蒙板类型
	 */
	private static CommonMaskDialog.MaskType currentMaskType;

	/**
	 * 首页蒙板
	 */
	public static final String MASK_HOME_PAGE = "mask_home_page";

	/**
	 * 额度页面蒙板
	 */
	public static final String MASK_CREDIT_LIMIT_PAGE = "mask_credit_limit_page";

	/**
	 * 首页顶部到额度页面蒙板
	 */
	public static final String MASK_HOME_TOP_CREDIT_LIMIT_PAGE = "mask_home_top_credit_limit_page";

	/**
	 * 显示蒙板：每位用户每种蒙板只显示一次
	 * 
	 * @param type
	 *            蒙板类型
	 * @param context
	 *            上下文
	 */
	public static void showMaskView(CommonMaskDialog.MaskType type, final Activity context) {
		// MASK_HOME_PAGE and MASK_CREDIT_PAGE have their own keys; any other value, including
		// null, uses the home-top key.
		String key = type == CommonMaskDialog.MaskType.MASK_HOME_PAGE ? MASK_HOME_PAGE
				: type == CommonMaskDialog.MaskType.MASK_CREDIT_PAGE ? MASK_CREDIT_LIMIT_PAGE : MASK_HOME_TOP_CREDIT_LIMIT_PAGE;
		// Any non-empty stored state means the mask was already shown. Example: the first call for
		// a customer finds nothing, saves "1" and shows; the next call finds "1" and returns.
		if (!TextUtils.isEmpty(getAppMaskState(context, key))) {
			return;
		}
		// The flag is saved before showing, so a failure while showing still counts as shown.
		saveAppMaskState(context, key, "1");
		setCurrentMaskType(type);
		new CommonMaskDialog(context).show();
	}

	/**
	 * 设置当前的蒙板类型
	 * 
	 * @param currentMaskType
	 */
	public static void setCurrentMaskType(CommonMaskDialog.MaskType currentMaskType) {
		CommonMaskUtil.currentMaskType = currentMaskType;
	}

	/**
	 * 获取当前的蒙板类型
	 * 
	 * @return
	 */
	public static CommonMaskDialog.MaskType getCurrentMaskType() {
		return currentMaskType;
	}

	/**
	 * 保存应用蒙板状态
	 * 
	 * @param context
	 * @param key
	 * @param state
	 */
	public static void saveAppMaskState(Context context, String key,
			String state) {
		// The flag is stored per customer id, so a different customer on the same device sees the
		// masks again.
		AlrozoDbManager.getInstance().replaceCache(key,
				AccountManager.getCustomerId(), "", state);
	}

	/**
	 * 获取应用蒙板状态
	 * 
	 * @param context
	 * @param key
	 */
	public static String getAppMaskState(Context context, String key) {
		return AlrozoDbManager.getInstance().getCommonCache(key,
				AccountManager.getCustomerId(), "");
	}

}
