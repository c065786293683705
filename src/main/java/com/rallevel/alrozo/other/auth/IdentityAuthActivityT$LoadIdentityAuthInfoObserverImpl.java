/*
 * Receives the reply to IdentityAuthManager.loadIdentityAuthInfo, which commitAction starts after
 * registering this observer. An errCode of 0 shows a "verification in progress, do not submit
 * again" toast and re-enables the submit button. Any other code goes on to save the verification
 * through identityAuthAction.
 */
package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.manager.IdentityAuthManager$IdentityEntryType;
import com.rallevel.alrozo.other.manager.IdentityAuthManager$LoadIdentityAuthInfoObserver;
import com.rallevel.alrozo.other.utils.ToastUtils;

class IdentityAuthActivityT$LoadIdentityAuthInfoObserverImpl implements
		IdentityAuthManager$LoadIdentityAuthInfoObserver {

	final IdentityAuthActivityT activity;

	IdentityAuthActivityT$LoadIdentityAuthInfoObserverImpl(
			IdentityAuthActivityT activity) {
		this.activity = activity;
	}

	@Override
	public void handle(IdentityAuthManager$IdentityEntryType curIdentityFrom, int errCode) {

		if (errCode == 0) {
			ToastUtils.showToast(activity, "实名认证处理中，请勿重复提交");
			activity.setBtnIdentityAuthEnable();

		} else {

			activity.identityAuthAction();// 上传认证信息
		}

	}
}
