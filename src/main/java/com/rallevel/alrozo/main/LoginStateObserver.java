/*
 * On a successful login event, reports the app's current location if one is known, uploads the
 * push registration ID for the stored customer, and runs the static push observer if set. On
 * failure it finishes MainActivity.
 */
package com.rallevel.alrozo.main;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.JPushManager;
import com.rallevel.alrozo.other.manager.WELocationManager;

class LoginStateObserver implements com.rallevel.alrozo.other.observer.AlrozoObserver.LoginStateObserver {


    final MainActivity activity;

    LoginStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void handle(boolean success) {
        if (success) {
            if (AlrozoApp.getLoction() != null) {
                WELocationManager.locationCurrent(
                        AlrozoApp.getLoction(), activity);
            }
            JPushManager.uploadJpushRegisId(AccountManager.getCustomerId());

            // MainActivity.showTab sends success on every tab switch, so this whole path repeats
            // each time.
            if (MainActivity.pushReceiverObserver != null) {
                MainActivity.pushReceiverObserver.handle();
            }
        } else {
            activity.finish();
        }
    }

}
