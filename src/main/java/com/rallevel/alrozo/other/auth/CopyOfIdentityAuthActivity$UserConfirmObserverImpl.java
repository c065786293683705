/*
 * Confirm callback for the missing-ID-number dialog. It sends the entered ID number through
 * IdentityAuthManager.uploadIdCardReq, and the activity's userUploadIdObserverImpl gets the
 * completion.
 */
package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.utils.DialogUtils$UserConfirmObserver;

class CopyOfIdentityAuthActivity$UserConfirmObserverImpl implements DialogUtils$UserConfirmObserver
{
	final CopyOfIdentityAuthActivity activity;
	
	CopyOfIdentityAuthActivity$UserConfirmObserverImpl(CopyOfIdentityAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(String idCard)
	{
		IdentityAuthManager.uploadIdCardReq(idCard, activity, activity.userUploadIdObserverImpl);
	}
}
