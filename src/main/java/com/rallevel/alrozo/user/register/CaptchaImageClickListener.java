package com.rallevel.alrozo.user.register;

import android.view.View;

/**
 * A tap on the captcha image loads a new captcha.
 */
class CaptchaImageClickListener implements View.OnClickListener {
	final RegisterNewActivity activity;

	CaptchaImageClickListener(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshCaptchaImage();
	}
}
