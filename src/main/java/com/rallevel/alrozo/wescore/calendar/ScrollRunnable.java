/*
 * Runnable that smooth-scrolls the picker to one fixed list position when it runs.
 */
package com.rallevel.alrozo.wescore.calendar;

class ScrollRunnable implements Runnable {
	final CalendarPickerView picker;
	private final int position;

	ScrollRunnable(CalendarPickerView panels, int position) {
		this.picker = panels;
		this.position = position;
	}

	@Override
	public void run() {
		picker.smoothScrollToPosition(position);
	}
}
