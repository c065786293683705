package com.rallevel.alrozo.user.register;

import android.view.View;

/**
 * "确认" of the voice-code prompt: requests the registration code ("8") as a voice call.
 */
class VoiceCodeConfirmListener implements View.OnClickListener {
	final RegisterNewActivity activity;

	VoiceCodeConfirmListener(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendSmsCode("8");
	}
}
