/*
 * Lets the user pick one entry from a string array passed in the launching Intent's "datas" extra,
 * under a title taken from its "title" extra. Each row shows the entry cut at its first comma.
 * Tapping a row sends the row index back to the caller in a "position" extra with
 * NAMES_RESULT_CODE, then closes the screen.
 */
package com.rallevel.alrozo.module.withdrawcash;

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

public class OnlyNameListView extends BaseActivity{
	
	
	/**
	 * The caller checks this result code in onActivityResult before reading "position"; the back
	 * button finishes without setting any result.
	 */
	public static final int NAMES_RESULT_CODE = 3;
	
	@ViewInject(R.id.lv_names)
	ListView lv_names;
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_only_name;
	}
	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Read before the adapter is attached; if the extra is missing, datas stays null and
		// getCount reports zero rows.
		datas = getIntent().getStringArrayExtra("datas");
		lv_names.setAdapter(new AlrozoNamesAdapter());
		lv_names.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("position", position);
				setResult(NAMES_RESULT_CODE, data);
				finish();
			}
		});
	}

	String[] datas;
	@Override
	protected String getTitleStr() {
		String title = getIntent().getStringExtra("title");
		return title;
	}
	
	public class AlrozoNamesAdapter extends BaseAdapter{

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
			if (convertView == null) convertView = View.inflate(OnlyNameListView.this.getApplicationContext(), R.layout.view_names_item, null);
			TextView tv_name_item = (TextView)convertView.findViewById(R.id.tv_name_item);
			// only show the part before the first comma
			String result = datas[position];
			int indexOf = result.indexOf(",");
			// A missing comma and a comma at index 0 both show the whole string, so
			// "Beijing,110000" shows "Beijing" while ",110000" is shown unchanged.
			if (indexOf <= 0) indexOf = result.length();
			result = result.substring(0, indexOf);
			tv_name_item.setText(result);
			return convertView;
		}
		
	}

}
