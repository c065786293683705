/*
 * List adapter that renders QuotaHistory entries as rows with a label, date and credit amount,
 * reusing rows through a QuotaHistoryViewHolder kept in each row's tag.
 */
package com.rallevel.alrozo.creditlimit.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.detail.QuotaHistory;

import java.util.ArrayList;

public class QuotaHistoryAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<QuotaHistory> historyList;

	public QuotaHistoryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces the list reference and tells the attached list to redraw; getCount and getItem read
	 * this list directly, so it must be set before the adapter is shown.
	 */
	public void setHistoryList(ArrayList<QuotaHistory> list) {
		historyList = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only a fresh row is inflated and given a holder; a recycled convertView already carries
		// its holder in the tag.
		if (null == convertView) {
			view = LayoutInflater.from(context).inflate(R.layout.quota_detail_quota_history_list_item, null);
			view.setTag(new QuotaHistoryViewHolder(this, view));
		}

		QuotaHistoryViewHolder viewHolder = (QuotaHistoryViewHolder) view.getTag();
		QuotaHistory item = (QuotaHistory) getItem(position);
		if (null != item) {
			// An empty label or date leaves that TextView's current text; the amount is shown only
			// when zero or more, e.g. 200f becomes "200.0".
			String label = item.getLabel();
			if (!TextUtils.isEmpty(label)) {
				viewHolder.labelView.setText(label);
			}
			String date = item.getPromoteDate();
			if (!TextUtils.isEmpty(date)) {
				viewHolder.dateView.setText(date);
			}
			float amout = item.getCreditAmout();
			if (amout >= 0) {
				viewHolder.amountView.setText(String.valueOf(amout));
			}
		}

		return view;
	}

}
