/*
 * Completion callback for the ID-number upload. It closes the open dialog and reloads the current
 * customer's info with a null observer, so initData and the ID-number dialog check do not run
 * again.
 */
package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager$UserUploadIdObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

class CopyOfIdentityAuthActivity$UserUploadIdObserverImpl implements IdentityAuthManager$UserUploadIdObserver {
	final CopyOfIdentityAuthActivity activity;
	
	CopyOfIdentityAuthActivity$UserUploadIdObserverImpl(CopyOfIdentityAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle()
	{
		// 关闭窗口
		DialogUtils.closeDialog();
		
		AccountManager.loadUserInfo(AccountManager.getCustomerId(), null);		
	}
}
