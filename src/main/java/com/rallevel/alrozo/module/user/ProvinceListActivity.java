/*
 * Lists the province names from the place data loaded by PlaceJsonUtils and lets the user pick
 * one. initViews loads the Place, copies each province's name into datas and binds the list to it.
 * Tapping a row records the choice on the app singleton and opens CityListActivity for a result.
 * When that screen reports RESULT_OK, this one returns result code 221 to its own caller and
 * closes.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.location.Place;
import com.rallevel.alrozo.module.withdrawcash.place.PlaceJsonUtils;
import com.rallevel.alrozo.other.api.location.Province;

public class ProvinceListActivity extends BaseActivity {

	Place placeFromJson;
	@ViewInject(R.id.lv_names)
	ListView lv_names;
	/**
	 * One name per province, in the order of place.getData(), so list position i is datas[i] and
	 * also the province index sent onward.
	 */
	String[] datas;
	public static final int NAMES_RESULT_CODE = 3;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_only_name;
	}

	@Override
	protected void initViews() {
		placeFromJson = PlaceJsonUtils.getPlaceFromJson();
		showLeftBtn(R.drawable.back, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Must be filled before the adapter is set, because getCount and getView read datas
		// directly.
		datas = getProvince(placeFromJson);

		lv_names.setAdapter(new AlrozoNamesAdapter());
		lv_names.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ProvinceListActivity.this,
						CityListActivity.class);

				// The row position goes out as the province index, and the full unsplit name goes
				// out under "PROVINCE" and onto AlrozoApp.
				intent.putExtra("ProvinceListActivity", position);
				intent.putExtra("PROVINCE", datas[position]);
				AlrozoApp.getInstance().province = datas[position];
				ProvinceListActivity.this.startActivityForResult(intent, 251);
			}
		});

	}

	/**
	 * The array is sized to the data list, and each element is cast to Province to read its name,
	 * so a non-Province element would throw ClassCastException.
	 */
	private String[] getProvince(Place place) {
		String[] result = new String[place.getData().size()];
		for (int i = 0; i < place.getData().size(); i++) {
			result[i] = ((Province) place.getData().get(i)).getN();
		}
		return result;
	}

	public class AlrozoNamesAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return datas != null ? datas.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return datas[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.view_names_item, null);
			}

			TextView tv_name_item = (TextView) convertView
					.findViewById(R.id.tv_name_item);

			// Only the text before the first comma is shown, so "A,B" displays "A". A string with
			// no comma, or one that starts with a comma, is shown whole.
			String result = datas[position];
			int indexOf = result.indexOf(",");
			if (indexOf > 0) {

			} else {
				indexOf = result.length();
			}
			result = result.substring(0, indexOf);
			tv_name_item.setText(result);
			return convertView;
		}

	}

	@Override
	protected String getTitleStr() {
		return "请选择省市";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the city screen's success back up as 221 so the caller can close the whole picker
		// chain.
		if (requestCode == 251 && resultCode == RESULT_OK) {
			setResult(221);
			finish();
		}
	}

}
