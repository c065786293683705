/*
 * Shows a list of FlowModel data packages as rows of the flow_name_espicial layout, reusing row
 * views through a ViewHolder stored in the view tag. The first row is highlighted with white text
 * and the list_selectors background, and the other rows get dark grey text with list_selector.
 * Each row shows the package size and its sale price as "售价:" plus salePrice plus "元".
 */
package com.rallevel.alrozo.other.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;

import java.util.List;

public class FlowAdapter extends BaseAdapter{

	private List<FlowModel> list = null;
	
	private Context mContext;
	
	public FlowAdapter(Context mContext,List<FlowModel> list) {
		this.list = list;
		this.mContext=mContext;
	}
	
	
	public List<FlowModel> getList() {
		return list;
	}


	public int getCount() {
		return list == null ? -1 : list.size();
	}
	
	public Object getItem(int position) {
		return list == null ? -1 : list.get(position);
	}
	
	/**
	 * The row position doubles as the item id.
	 */
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		final FlowModel model = list.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.flow_name_espicial, null);
			holder.name = (TextView) convertView.findViewById(R.id.flow_name);
			holder.price = (TextView) convertView.findViewById(R.id.flow_price);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.flow_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Recycled views are restyled in both branches, so a view that was once row 0 does not
		// keep the highlight when reused for another row.
		if (position==0) {
			holder.name.setTextColor(Color.parseColor("#ffffff"));
			holder.price.setTextColor(Color.parseColor("#ffffff"));
			holder.layout.setBackgroundResource(R.drawable.list_selectors);
		}else {
			holder.name.setTextColor(Color.parseColor("#323232"));
			holder.price.setTextColor(Color.parseColor("#323232"));
			holder.layout.setBackgroundResource(R.drawable.list_selector);
		}
	
		
		// Sizes of 1000 or more are shown in whole G by integer division, so 2000 shows "2G", 1500
		// shows "1G", and 500 shows "500M".
		if(model.getNormal()>=1000){
			int gg = model.getNormal()/1000;
			holder.name.setText(gg+"G");
		}else{
			holder.name.setText(model.getNormal()+"M");
		}
		holder.price.setText("售价:"+model.getSalePrice()+"元");
		return convertView;
	}
	
	class ViewHolder{
		TextView name;
		TextView price;
        LinearLayout layout;
	}
}
