/*
 * Caches one GrantListAdapter row's views: contentView for text rows, and titleView, statusView
 * and divider for grant rows.
 */
package com.rallevel.alrozo.eliteloan.adapter;

import android.view.View;
import android.widget.TextView;

class GrantViewHolder {
	
	final GrantListAdapter adapter;
	
	TextView contentView;
	
	TextView titleView;
	TextView statusView;
	View divider;

	GrantViewHolder(GrantListAdapter adapter) {
		this.adapter = adapter;
	}
}
