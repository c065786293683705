/*
 * Opens CityListActivity for a tapped province. It passes the province's index and name, stores
 * the name app-wide and waits for a result under request code 251.
 */
package com.rallevel.alrozo.user.location;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallevel.alrozo.AlrozoApp;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	
	final ProvinceListActivity activity;

	ProvinceItemClickListener(ProvinceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent = new Intent(activity, CityListActivity.class);
		// This position must match the order in ProvinceListActivity, since CityListActivity uses
		// it to pick the Province from data it parses again itself.
		intent.putExtra("ProvinceListActivity", position);
		intent.putExtra("PROVINCE",
				activity.provinces[position]);
		AlrozoApp.setProvince(activity.provinces[position]);
		activity.startActivityForResult(intent, 251);
	}
}
