/*
 * Callback for the auth-info load that commitAction starts. A state of 0 shows an "in progress, do
 * not resubmit" toast and turns the submit button back on. Any other state calls
 * identityAuthAction, which saves only when all three photo flags are set.
 */
package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.manager.IdentityAuthManager$IdentityEntryType;
import com.rallevel.alrozo.other.manager.IdentityAuthManager$LoadIdentityAuthInfoObserver;
import com.rallevel.alrozo.other.utils.ToastUtils;

class CopyOfIdentityAuthActivity$LoadIdentityAuthInfoObserverImpl implements IdentityAuthManager$LoadIdentityAuthInfoObserver
{
	final CopyOfIdentityAuthActivity activity;
	
	CopyOfIdentityAuthActivity$LoadIdentityAuthInfoObserverImpl(CopyOfIdentityAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(IdentityAuthManager$IdentityEntryType identityEntryType, int state)
	{
		if(state == 0)
		{
			ToastUtils.showToast(activity, "实名认证处理中，请勿重复提交");
			activity.setBtnIdentityAuthEnable();
		}
		else
		{
			activity.identityAuthAction();
		}
	}
}
