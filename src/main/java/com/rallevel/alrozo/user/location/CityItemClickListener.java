/*
 * Handles a city tap by storing the part before the first comma as the app's city, notifying the
 * user-back observer and closing the activity with RESULT_OK.
 */
package com.rallevel.alrozo.user.location;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.observer.AlrozoAgent;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	
	final CityListActivity activity;

	CityItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// An entry without a comma leaves the stored city as it was, yet the activity still
		// finishes with RESULT_OK.
		if(activity.cities[position].contains(",")) {
			AlrozoApp.setCity(activity.cities[position].split(",")[0]);
		}
		
		AlrozoAgent.getAlrozoAgent().notifyUserBackObserver();
		
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
