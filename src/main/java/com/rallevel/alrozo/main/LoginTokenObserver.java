/*
 * On a token event, clears stored user info, closes MainActivity and opens the login screen, so
 * the user signs in again from an empty account state.
 */
package com.rallevel.alrozo.main;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserLoginTokenObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

class LoginTokenObserver implements UserLoginTokenObserver {

    final MainActivity activity;

    LoginTokenObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void handle() {
        AccountManager.clearUserInfo();
        activity.finish();
        IntentUtils.showLoginActivity(activity, true);
    }

}
