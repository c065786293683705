/*
 * Adapts the picker's months list to a list view: each position binds one MonthView to the month
 * at that index and to the week grid at the same index of the picker's cells list. The two lists
 * must therefore stay the same length and in step. Recycled views are rebound rather than
 * re-inflated.
 */
package com.rallevel.alrozo.wescore.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class MonthAdapter extends BaseAdapter {
	final CalendarPickerView picker;
	private final LayoutInflater inflater;

	MonthAdapter(CalendarPickerView picker) {
		this.picker = picker;
		this.inflater = LayoutInflater.from(picker.getContext());
	}

	@Override
	public int getCount() {
		return picker.months.size();
	}

	@Override
	public Object getItem(int position) {
		return picker.months.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MonthView monthView = (MonthView) view;
		if (view == null) {
			monthView = MonthView.inflate(parent, inflater, picker.weekdayNameFormat,
					picker.listener, picker.today);
		}
		monthView.bindMonth(picker.months.get(position),
				picker.cells.get(position));
		return monthView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Returns false for every position, so no month row is treated as a clickable list item.
		return false;
	}
}
