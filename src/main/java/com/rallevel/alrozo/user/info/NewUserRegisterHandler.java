/*
 * Receives the new-user-register notification from AlrozoAgent and finishes the activity's submit
 * flow.
 */
package com.rallevel.alrozo.user.info;

import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.observer.AlrozoObserver.NewUserRegisterObserver;

class NewUserRegisterHandler implements NewUserRegisterObserver {
	final CreditStartLineActivity activity;
	NewUserRegisterHandler(CreditStartLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void registerHandle(String custId, StartLineRequest request) {
		// The request is stored before onRegisterComplete so the activity already holds it.
		activity.startLineRequest = request;
		activity.onRegisterComplete();
	}
}
