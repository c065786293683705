/*
 * Forwards the value confirmed in the missing-ID-card dialog to
 * IdentityAuthManager.uploadIdCardReq, passing the activity's userUploadIdObserverImpl so the
 * upload reply comes back through that observer.
 */
package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.utils.DialogUtils$UserConfirmObserver;

class IdentityAuthActivityT$UserConfirmObserverImpl implements DialogUtils$UserConfirmObserver {

	final IdentityAuthActivityT activity;

	IdentityAuthActivityT$UserConfirmObserverImpl(IdentityAuthActivityT activity) {
		this.activity = activity;
	}

	@Override
	public void handle(String confirmValue) {
		IdentityAuthManager.uploadIdCardReq(confirmValue, activity,
				activity.userUploadIdObserverImpl);

	}
}
