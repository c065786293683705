package com.rallevel.alrozo.user.register;

import android.view.View;

/**
 * The button of the dialog shown when the server refuses to send another voice code. The captcha
 * sent with the refused request is used up, so a new one is loaded.
 */
class SmsLimitDialogListener implements View.OnClickListener {
	final RegisterNewActivity activity;

	SmsLimitDialogListener(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshCaptchaImage();
	}
}
