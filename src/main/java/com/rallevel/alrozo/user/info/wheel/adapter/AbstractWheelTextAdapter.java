package com.rallevel.alrozo.user.info.wheel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose rows are centred text lines; subclasses give the text of each row.
 */
public abstract class AbstractWheelTextAdapter extends BaseWheelAdapter {

	/**
	 * Text size of the rows, in sp.
	 */
	private static final int TEXT_SIZE = 18;

	protected Context context;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Text of row index; null shows an empty row.
	 */
	protected abstract CharSequence getItemText(int index);

	/**
	 * A TextView with the row's text; convertView is reused when it is one. Null for an index out
	 * of range.
	 */
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
		CharSequence text = getItemText(index);
		textView.setText(text == null ? "" : text);
		return textView;
	}

	private TextView createTextView() {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		view.setTextColor(Color.parseColor("#333333"));
		view.setSingleLine(true);
		int padding = (int) (context.getResources().getDisplayMetrics().density * 8);
		view.setPadding(0, padding, 0, padding);
		return view;
	}
}
