/*
 * Feeds a wheel control from a fixed array, giving each element's text by its index and the array
 * length as the item count.
 */
package com.rallevel.alrozo.user.info.wheel.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);

		this.items = items;
	}

	/**
	 * CharSequence elements are returned unchanged and others through toString; an index outside
	 * the array returns null.
	 */
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < items.length) {
			T item = items[index];
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	public int getItemsCount() {
		return items.length;
	}
}
