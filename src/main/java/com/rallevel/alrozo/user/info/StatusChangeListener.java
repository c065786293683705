/*
 * Reacts to the status selector by recording the new status and showing its form.
 */
package com.rallevel.alrozo.user.info;

import com.rallevel.alrozo.user.info.views.UserSelectStatusView.UserStatus;
import com.rallevel.alrozo.user.info.views.UserStatusDelegate;

class StatusChangeListener implements UserStatusDelegate {
	final CreditStartLineActivity activity;
	StatusChangeListener(CreditStartLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(UserStatus status) {
		// Sets modified only when the status really differs and never clears it here; onBackAction
		// and onKeyDown recompute it.
		if (!status.equals(activity.currentStatus)) {
			activity.modified = true;
		}

		activity.currentStatus = status;
		// Clears the container before showStatusView adds the new form.
		activity.infoContainer.removeAllViews();
		activity.showStatusView(activity.currentStatus);

	}
}
