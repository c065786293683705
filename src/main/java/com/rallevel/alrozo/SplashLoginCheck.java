/*
 * Runnable that routes SplanshActivity onward: with stored login info it opens the main screen and
 * finishes the splash, otherwise it calls goToStartActivity. Any exception is printed and not
 * rethrown.
 */
package com.rallevel.alrozo;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

class SplashLoginCheck implements Runnable {
	final SplanshActivity activity;

	SplashLoginCheck(SplanshActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// 根据是否已有用户登录信息决定跳转页面
			if (AccountManager.isHasUserLoginInfo()) {
				IntentUtils.showMainActivity(activity, "");
				activity.finish();
			} else {
				activity.goToStartActivity("");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
