/*
 * Confirm button of the discard-edits dialog shown from onKeyDown; it closes the activity and
 * drops unsaved edits.
 */
package com.rallevel.alrozo.user.info;

import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
	final CreditStartLineActivity activity;
	ExitConfirmClickListener(CreditStartLineActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
