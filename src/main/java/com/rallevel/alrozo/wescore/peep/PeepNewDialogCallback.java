package com.rallevel.alrozo.wescore.peep;

import android.view.View;

import com.rallevel.alrozo.other.utils.DialogUtils.IOnlyTitleDialogCallback;

/**
 * Uploads the contacts once the peep dialog is confirmed.
 */
class PeepNewDialogCallback implements IOnlyTitleDialogCallback{
	private final View view;
	final PeepNewActivity activity;
	
	PeepNewDialogCallback(PeepNewActivity activity,View view) {
		this.activity = activity; 
		this.view = view;
	}

	@Override
	public void resultOK(String values) {
		// The dialog's value is ignored; confirming uploads contacts for the view passed at
		// construction.
		activity.uploadContactsForTouKui(view);
	}
}
