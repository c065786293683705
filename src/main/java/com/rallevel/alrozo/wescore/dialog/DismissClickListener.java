/*
 * Close-button handler that dismisses the shared calendar dialog and clears it, so the next
 * getInstance call builds a new one.
 */
package com.rallevel.alrozo.wescore.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final CalendarDialog dialog;

	DismissClickListener(CalendarDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 点击此按钮关闭此对话框
	 */
	@Override
	public void onClick(View v) {
		if (CalendarDialog.instance != null) {
			CalendarDialog.instance.dismiss();
			CalendarDialog.instance = null;
		}
	}
}
