/*
 * Implements the empty listener interface, holding only its picker.
 */
package com.rallevel.alrozo.wescore.calendar;

class PickerListener implements CalendarListener {
	final CalendarPickerView picker;

	PickerListener(CalendarPickerView picker) {
		this.picker = picker;
	}

}
