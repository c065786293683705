/*
 * Observer that onCreate registers with AlrozoAgent and onDestroy removes; a close-identify-page
 * notification finishes the activity.
 */
package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.observer.AlrozoObserver$UserCloseIdentifyPageObserver;

class CopyOfIdentityAuthActivity$UserCloseIdentifyPageObserverImpl implements AlrozoObserver$UserCloseIdentifyPageObserver {
	final CopyOfIdentityAuthActivity activity;

	CopyOfIdentityAuthActivity$UserCloseIdentifyPageObserverImpl(CopyOfIdentityAuthActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void handle()
	{
		activity.finish();
	}	
}
