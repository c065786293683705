/*
 * Grid adapter over AdMoubleItems: convert fills one cell through the holder with the item title
 * and sale price, then styles the cell's background and text colours from the item state.
 */
package com.rallevel.alrozo.ad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.ad.bean.AdMoubleItems;
import com.rallevel.alrozo.utils.CommonUtils;

import java.util.List;

public class GridAdapter extends CommonAdapter<AdMoubleItems> {

	public GridAdapter(Context context, List<AdMoubleItems> data) {
		super(context, data, R.layout.wecashed_ad_more_list_item_type_moible);
	}

	@Override
	protected void convert(CommonViewHolder viewHolder, AdMoubleItems item) {
		TextView title = viewHolder.getView(R.id.ad_module_title);
		TextView amount = viewHolder.getView(R.id.ad_items_money);
		title.setText(item.getTitle());
		// The label is 售价: followed by the sale price formatted by CommonUtils.formatDecimal and
		// then 元; a null sale price throws NullPointerException at doubleValue.
		amount.setText("售价:"+ CommonUtils.formatDecimal(item.getSalePrice().doubleValue())+"元");

		// State 0 uses the selected background with white text. States 1 and 2 use the unselected
		// background with #DCD9D5 text, and state 2 also replaces the price with an
		// insufficient-credit message. Any other state uses the unselected background with #333434
		// text.
		switch (item.getState()) {
		case 0:
			viewHolder.getView(R.id.ad_items).setBackgroundResource(R.drawable.wecashed_ad_more_select);
			title.setTextColor(Color.WHITE);
			amount.setTextColor(Color.WHITE);
			break;
		case 1:
			viewHolder.getView(R.id.ad_items).setBackgroundResource(R.drawable.wecashed_ad_more_unselect);
			title.setTextColor(Color.parseColor("#DCD9D5"));
			amount.setTextColor(Color.parseColor("#DCD9D5"));
			break;
		case 2:
			viewHolder.getView(R.id.ad_items).setBackgroundResource(R.drawable.wecashed_ad_more_unselect);
			title.setTextColor(Color.parseColor("#DCD9D5"));
			amount.setTextColor(Color.parseColor("#DCD9D5"));
			amount.setText("信用付额度不足");
			break;
		default:
			viewHolder.getView(R.id.ad_items).setBackgroundResource(R.drawable.wecashed_ad_more_unselect);
			title.setTextColor(Color.parseColor("#333434"));
			amount.setTextColor(Color.parseColor("#333434"));
			break;
		}

	}

}
