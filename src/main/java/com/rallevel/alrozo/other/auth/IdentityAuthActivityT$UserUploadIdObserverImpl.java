/*
 * Handles a finished ID card number upload by closing the open dialog through DialogUtils and
 * reloading the current customer's user info from AccountManager with no callback.
 */
package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager$UserUploadIdObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

class IdentityAuthActivityT$UserUploadIdObserverImpl implements IdentityAuthManager$UserUploadIdObserver {

	final IdentityAuthActivityT activity;

	IdentityAuthActivityT$UserUploadIdObserverImpl(IdentityAuthActivityT activity) {
		this.activity = activity;
	}

	@Override
	public void handle() {

		DialogUtils.closeDialog();

		AccountManager.loadUserInfo(AccountManager.getCustomerId(), null);
	}
}
