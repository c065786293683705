/*
 * Opens the city picker when a form view reports that the user wants to change location.
 */
package com.rallevel.alrozo.user.info;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.user.info.views.LocationChangeListener;

class StartLineDialogListener implements LocationChangeListener {
	final CreditStartLineActivity activity;
	StartLineDialogListener(CreditStartLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged() {
		// The activity is the address listener, so a selection reaches onAddressSelected and then
		// applyLocation.
		CityPickerPopup popup = new CityPickerPopup(activity);
		popup.setAddressListener(activity);
		popup.showAtAnchor(R.id.tv_location);
	}
}
