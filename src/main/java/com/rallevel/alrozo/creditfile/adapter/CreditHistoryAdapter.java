/*
 * Feeds a ListView with credit history rows drawn as a vertical timeline. Each row shows a score,
 * a description and an update time. Its icon, top line and background come from the record's flag,
 * and its bottom line comes from flagNext; the activity sets both before building the adapter. Row
 * views are reused through a CreditHistoryHolder stored as the row's tag.
 */
package com.rallevel.alrozo.creditfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.creditfile.CreditHistoryBean;
import com.rallevel.alrozo.other.utils.DeviceUtil.CREDIT_TYPE;

import java.util.List;

public class CreditHistoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The list is kept by reference, so the rows always reflect whatever the caller's list holds.
	 */
	private List<CreditHistoryBean> historyList;

	public CreditHistoryAdapter(Context context,
			List<CreditHistoryBean> historyList) {
		this.context = context;
		this.historyList = historyList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return historyList == null ? 0 : historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return historyList == null ? null : historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The list is read directly, so this relies on position being below getCount.
		CreditHistoryBean bean = historyList.get(position);

		CreditHistoryHolder holder = null;
		// On first use the row layout is inflated and its child views are cached in a holder; a
		// recycled view reuses the holder from its tag instead of searching again.
		if (convertView == null) {
			holder = new CreditHistoryHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.history_item_layout, null);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.history_score);
			holder.topLineView = (ImageView) convertView
					.findViewById(R.id.history_top_line);
			holder.bottomLineView = (ImageView) convertView
					.findViewById(R.id.history_bottom_line);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.history_point_img);
			holder.descView = (TextView) convertView
					.findViewById(R.id.history_desc);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.history_time);
			holder.containerView = (LinearLayout) convertView
					.findViewById(R.id.history_container);
			convertView.setTag(holder);
		} else {
			holder = (CreditHistoryHolder) convertView.getTag();
		}

		// Appending an empty string turns the score into text; an int passed alone would be taken
		// as a string resource id.
		holder.scoreView.setText(bean.getCredit_score() + "");
		holder.descView.setText(bean.getDesc());
		holder.timeView.setText(bean.getUpdate_time());

		// 头数据
		if (CREDIT_TYPE.start == bean.getFlag()) {
			holder.bottomLineView.setVisibility(View.INVISIBLE); // 刚创建过
			holder.iconView.setImageResource(R.drawable.credit_history_plus);
			holder.topLineView.setBackgroundResource(R.drawable.plus_line);
			holder.containerView
					.setBackgroundResource(R.drawable.history_plus_container);
		} else if (CREDIT_TYPE.plus == bean.getFlag()) {
			holder.iconView.setImageResource(R.drawable.credit_history_plus);
			holder.topLineView.setBackgroundResource(R.drawable.plus_line);
			holder.containerView
					.setBackgroundResource(R.drawable.history_plus_container);
		} else if (CREDIT_TYPE.minus == bean.getFlag()) {
			holder.iconView.setImageResource(R.drawable.credit_history_minus);
			holder.topLineView.setBackgroundResource(R.drawable.minus_line);
			holder.containerView
					.setBackgroundResource(R.drawable.history_minus_container);
		} else if (CREDIT_TYPE.end == bean.getFlag()) { // 最新的一条背景要特殊
			holder.iconView.setImageResource(R.drawable.credit_history_new);
			holder.topLineView.setBackgroundResource(R.drawable.end_line);
			holder.containerView
					.setBackgroundResource(R.drawable.history_new_container);
		}

		// 下面的线的颜色赋值
		if (CREDIT_TYPE.start == bean.getFlagNext()) {
			holder.bottomLineView.setBackgroundResource(R.drawable.plus_line);
		} else if (CREDIT_TYPE.minus == bean.getFlagNext()) {
			holder.bottomLineView.setBackgroundResource(R.drawable.minus_line);
		} else if (CREDIT_TYPE.plus == bean.getFlagNext()) {
			holder.bottomLineView.setBackgroundResource(R.drawable.plus_line);
		}

		return convertView;
	}
}
