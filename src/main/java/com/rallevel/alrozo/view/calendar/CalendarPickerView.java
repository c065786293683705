package com.rallevel.alrozo.view.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Date;

/**
 * The live generation's sign-in calendar, with the call that shows the months from minDate to
 * maxDate without signed days.
 */
public class CalendarPickerView extends com.rallevel.alrozo.wescore.calendar.CalendarPickerView {

	public CalendarPickerView(Context context) {
		super(context);
	}

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Date today, Date minDate, Date maxDate) {
		init(today, minDate, maxDate, null);
	}
}
