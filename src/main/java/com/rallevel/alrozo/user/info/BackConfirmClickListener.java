/*
 * Confirm button of the discard-edits dialog shown by onBackAction; closing the activity drops the
 * unsaved edits.
 */
package com.rallevel.alrozo.user.info;

import android.view.View;

class BackConfirmClickListener implements View.OnClickListener {
	final CreditStartLineActivity activity;
	BackConfirmClickListener(CreditStartLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
