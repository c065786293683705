/*
 * Turns each message, whatever its code, into a synthetic horizontal scroll followed by a
 * right-direction key press on its banner view.
 */
package com.rallevel.alrozo.home.banner;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class AutoBannerHandler extends Handler {

	final AutoBannerView autoBannerView;

	AutoBannerHandler(AutoBannerView owner) {
		super();
		autoBannerView = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		autoBannerView.onScroll(null, null, 1, 0);
		autoBannerView.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
}
