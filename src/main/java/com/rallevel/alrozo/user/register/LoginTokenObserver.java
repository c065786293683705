package com.rallevel.alrozo.user.register;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserLoginTokenObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

/**
 * The server rejected the login token: the stored user is cleared and the login page replaces
 * the registration page.
 */
class LoginTokenObserver implements UserLoginTokenObserver {
	final RegisterNewActivity activity;

	LoginTokenObserver(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle() {
		AccountManager.clearUserInfo();
		activity.finish();
		IntentUtils.showLoginActivity(activity, true);
	}
}
