/*
 * Observer kept by ContactsActivity that shows an invite-failure toast on every notification,
 * whatever the tag.
 */
package com.rallevel.alrozo.other.share;

import com.rallevel.alrozo.other.observer.AlrozoObserver;
import com.rallevel.alrozo.other.utils.ToastUtils;

class UserShareToSmsObserverImpl implements AlrozoObserver.UserShareToSmsObserver 
{
	final ContactsActivity activity;
	
	UserShareToSmsObserverImpl(ContactsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handle(boolean tag) 
	{
		ToastUtils.showToast(activity, "邀请失败");
	}
}
