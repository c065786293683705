/*
 * Presents a contiguous integer range on a wheel: each index maps to minValue plus that index,
 * formatted with an optional pattern.
 */
package com.rallevel.alrozo.user.info.wheel.adapter;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	public static final int DEFAULT_MAX_VALUE = 9;

	private int minValue;
	private int maxValue;

	private String format;

	public NumericWheelAdapter(Context context) {
		this(context, 0, DEFAULT_MAX_VALUE);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue,
			String format) {
		super(context);

		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public CharSequence getItemText(int index) {
		// For example, min 1, max 12 and format "%02d" give 12 items, and index 0 shows "01"; an
		// index outside 0 to count minus one returns null.
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer
					.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// Both ends are included, so the default range 0 to 9 gives 10 items.
		return maxValue - minValue + 1;
	}
}
