package com.rallevel.alrozo.wescore.peep;

import android.view.View;

import com.rallevel.alrozo.other.utils.DialogUtils.IOnlyTitleDialogCallback;

/**
 * Uploads the contacts once the peep dialog is confirmed.
 */
class PeepDialogCallback implements IOnlyTitleDialogCallback{
	final PeepActivity activity;
	private final View view;
	
	PeepDialogCallback(PeepActivity activity,View view) {
		this.activity = activity;
		this.view = view; 
	}

	@Override
	public void resultOK(String values) {
		// The dialog's value is ignored; confirming always uploads contacts for the view captured
		// at construction.
		activity.uploadContactsForTouKui(view);
	}
}
