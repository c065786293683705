/*
 * Finishes the identity screen when pressed; initViews passes it as the negative action of the
 * missing-ID-card dialog.
 */
package com.rallevel.alrozo.other.auth;

import android.view.View;

class IdentityAuthActivityT$OnClickListenerNegativeImpl implements
		View.OnClickListener {

	final IdentityAuthActivityT activity;

	IdentityAuthActivityT$OnClickListenerNegativeImpl(
			IdentityAuthActivityT activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}
}
