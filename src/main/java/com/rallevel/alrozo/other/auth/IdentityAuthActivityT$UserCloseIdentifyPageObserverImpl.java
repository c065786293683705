package com.rallevel.alrozo.other.auth;

import com.rallevel.alrozo.other.observer.AlrozoObserver$UserCloseIdentifyPageObserver;

/**
 * Lets other screens close this one through AlrozoAgent. It is registered in onCreate and removed
 * in onDestroy.
 */
class IdentityAuthActivityT$UserCloseIdentifyPageObserverImpl implements
		AlrozoObserver$UserCloseIdentifyPageObserver {

	final IdentityAuthActivityT activity;

	IdentityAuthActivityT$UserCloseIdentifyPageObserverImpl(
			IdentityAuthActivityT activity) {
		this.activity = activity;
	}

	@Override
	public void handle() {
		activity.finish();
	}
}
