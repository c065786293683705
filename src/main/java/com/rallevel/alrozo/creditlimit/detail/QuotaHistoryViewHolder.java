/*
 * Holds the three TextViews of one history row, looked up once when the row is inflated so
 * QuotaHistoryAdapter.getView can fill recycled rows without new lookups.
 */
package com.rallevel.alrozo.creditlimit.detail;

import android.view.View;
import android.widget.TextView;

import com.rallevel.alrozo.R;

class QuotaHistoryViewHolder {
	final QuotaHistoryAdapter adapter;
	TextView labelView, dateView, amountView;

	public QuotaHistoryViewHolder(QuotaHistoryAdapter adapter, View view) {
		this.adapter = adapter;
		labelView = (TextView) view.findViewById(R.id.quota_history_item_label);
		dateView = (TextView) view.findViewById(R.id.quota_history_item_date);
		amountView = (TextView) view.findViewById(R.id.quota_history_item_amount);
	}
}
