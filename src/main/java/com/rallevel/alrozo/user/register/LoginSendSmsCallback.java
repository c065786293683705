package com.rallevel.alrozo.user.register;

import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.manager.AppSendSmsManager.UserSendSmsObserver;

/**
 * Receives the reply to a voice-code request and hands it to handleLoginSendSmsResult, which also
 * handles a null reply (request failed).
 */
class LoginSendSmsCallback implements UserSendSmsObserver {
	final RegisterNewActivity activity;

	LoginSendSmsCallback(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(GrszSendSMSCodeResponse response) {
		// The captcha typed for this request is used up, so the next send reloads it.
		if (response != null) {
			activity.smsSentOnce = true;
		}
		activity.handleLoginSendSmsResult(response);
	}
}
