/*
 * Click handler that dismisses LoadingDialogManager's current dialog, doing nothing when no dialog
 * is held.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (null != LoadingDialogManager.currentDialog) {
			LoadingDialogManager.currentDialog.dismiss();
		}
	}
}
