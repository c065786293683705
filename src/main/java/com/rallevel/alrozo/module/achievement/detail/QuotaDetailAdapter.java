package com.rallevel.alrozo.module.achievement.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.api.QuotaHistory;

import java.util.ArrayList;

/**
 * 额度提升历史列表Adapter: one row a raise (label, date, amount).
 */
public class QuotaDetailAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<QuotaHistory> datas = new ArrayList<QuotaHistory>();

	public QuotaDetailAdapter(Context context) {
		this.mContext = context;
	}

	public void refreshData(ArrayList<QuotaHistory> list) {
		datas = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = View.inflate(mContext, R.layout.quota_item_view, null);
			holder = new ViewHolder();
			holder.tvLabel = (TextView) v.findViewById(R.id.tv_quota_label);
			holder.tvDate = (TextView) v.findViewById(R.id.tv_quota_date);
			holder.tvAmount = (TextView) v.findViewById(R.id.tv_quota_amount);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		QuotaHistory quotaHistory = datas.get(position);
		holder.tvLabel.setText(quotaHistory.getLabel());
		holder.tvDate.setText(quotaHistory.getPromoteDate());
		holder.tvAmount.setText(String.valueOf(quotaHistory.getCreditAmout()));
		return v;
	}

	private static class ViewHolder {
		TextView tvLabel;
		TextView tvDate;
		TextView tvAmount;
	}
}
