/*
 * Negative-button listener for the missing-ID-number dialog opened from initViews; a tap finishes
 * the whole auth activity.
 */
package com.rallevel.alrozo.other.auth;

import android.view.View;

class CopyOfIdentityAuthActivity$OnClickListenerNegativeImpl implements View.OnClickListener {
	final CopyOfIdentityAuthActivity activity;
	
	CopyOfIdentityAuthActivity$OnClickListenerNegativeImpl(CopyOfIdentityAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
