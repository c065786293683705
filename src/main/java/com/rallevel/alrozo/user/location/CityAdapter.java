/*
 * Backs the city list by reading the cities array of the hosting CityListActivity directly. Each
 * entry is shown as its text before the first comma, in a single-line row that is reused when the
 * list offers one.
 */
package com.rallevel.alrozo.user.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevel.alrozo.R;

public class CityAdapter extends BaseAdapter {

	final CityListActivity activity;

	public CityAdapter(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Returns zero while cities is still null, that is, before initViews fills it.
		return activity.cities != null ? activity.cities.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.cities[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.list_item_single, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_single);

		String fullname = activity.cities[position];
		// For example, "A,B" shows "A"; with no comma, or a comma at index 0, the whole string is
		// shown.
		int seperator = fullname.indexOf(",");
		tv.setText(fullname.substring(0,
				seperator > 0 ? seperator : fullname.length()));
		return convertView;
	}

}
