/*
 * Click handler dismissing the dialog held in LoadingDialogManager's shared static field.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.view.View;

class CloseCurrentDialogListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		LoadingDialogManager.currentDialog.dismiss();
	}
}
