/*
 * Lists the cities of one province and stores the one the user picks. initViews reads the province
 * name from the intent for the title and a province index. It loads place data through
 * PlaceJsonUtils and fills datas with that province's city strings. The adapter shows each entry
 * up to its first comma. A tap stores the part before the comma through AlrozoApp.setCity and
 * finishes with RESULT_OK.
 */
package com.rallevel.alrozo.module.user;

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

import java.util.List;

public class CityListActivity extends BaseActivity {

	public static final int NAMES_RESULT_CODE = 3;

	@ViewInject(R.id.lv_names)
	ListView lv_names;

	String[] datas;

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
			String result = datas[position];
			int indexOf = result.indexOf(",");
			// A comma at index 0, or no comma at all (-1), shows the whole string. For example,
			// "A,B" shows "A", while ",B" and "A" are shown unchanged.
			if (indexOf <= 0) {
				indexOf = result.length();
			}
			result = result.substring(0, indexOf);
			tv_name_item.setText(result);

			return convertView;
		}

	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_only_name;
	}

	private String PROVINCE;

	int provincePosition;
	Place placeFromJson;

	@Override
	protected void initViews() {
		// Falls back to the fixed default name when no PROVINCE extra is given, and the name is
		// used only as the title.
		PROVINCE = getIntent().getStringExtra("PROVINCE") != null ? getIntent()
				.getStringExtra("PROVINCE") : "北京";

		placeFromJson = PlaceJsonUtils.getPlaceFromJson();

		provincePosition = getIntent().getIntExtra("ProvinceListActivity", 0);

		showLeftBtn(R.drawable.back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CityListActivity.this.finish();

			}
		});
		datas = getCity(placeFromJson);

		lv_names.setAdapter(new AlrozoNamesAdapter());
		lv_names.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Entries without a comma store nothing, but the screen still returns RESULT_OK.
				if (datas[position].contains(",")) {
					AlrozoApp.setCity(datas[position].split(",")[0]);
				}
				CityListActivity.this.setResult(RESULT_OK);
				CityListActivity.this.finish();

			}
		});

	}

	private String[] getCity(Place placeFromJson) {
		// provincePosition indexes the data list directly, and the cast expects that list to hold
		// Province objects.
		Province province = (Province) placeFromJson.getData().get(provincePosition);
		List<String> c = province.getC();
		int size = c.size();
		return c.toArray(new String[size]);
	}

	@Override
	protected String getTitleStr() {
		return PROVINCE;
	}

}
