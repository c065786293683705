package com.rallevel.alrozo.wescore.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Scrolling list of months, one MonthView per month, from the month of the min date through the
 * month of the max date. Cells whose day is in the selected dates are shown selected (the signed
 * days of the sign-in calendar), and the cell of today is marked as today.
 */
public class CalendarPickerView extends ListView {
	private final MonthAdapter adapter;
	/**
	 * Title of each month, such as "2024年05月".
	 */
	private final DateFormat monthNameFormat = new SimpleDateFormat("yyyy年MM月");
	/**
	 * Weekday names of the header row.
	 */
	final DateFormat weekdayNameFormat = new SimpleDateFormat("EEE");
	/**
	 * The months shown and, at the same index, their week rows of day cells.
	 */
	final List<MonthDescriptor> months = new ArrayList<MonthDescriptor>();
	final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<List<List<MonthCellDescriptor>>>();
	final CalendarListener listener = new PickerListener(this);
	final Calendar today = Calendar.getInstance();

	private final Calendar minCal = Calendar.getInstance();
	private final Calendar maxCal = Calendar.getInstance();
	private final List<Calendar> selectedCals = new ArrayList<Calendar>();

	public CalendarPickerView(Context context) {
		super(context);
		adapter = new MonthAdapter(this);
		setDivider(null);
		setDividerHeight(0);
		setAdapter(adapter);
	}

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new MonthAdapter(this);
		setDivider(null);
		setDividerHeight(0);
		setAdapter(adapter);
	}

	/**
	 * Shows the months from minDate to maxDate without signed days.
	 */
	public void init(Date today, Date minDate, Date maxDate) {
		init(today, minDate, maxDate, null);
	}

	/**
	 * Rebuilds the months from minDate to maxDate, both months included. today marks the today
	 * cell and is the month scrolled to; selectedDates may be null.
	 */
	public void init(Date today, Date minDate, Date maxDate, Calendar[] selectedDates) {
		this.today.setTime(today);
		minCal.setTime(minDate);
		maxCal.setTime(maxDate);
		selectedCals.clear();
		if (selectedDates != null) {
			for (Calendar selected : selectedDates) {
				if (selected != null) {
					selectedCals.add(selected);
				}
			}
		}

		months.clear();
		cells.clear();

		Calendar monthCounter = Calendar.getInstance();
		monthCounter.setTime(minCal.getTime());
		monthCounter.set(Calendar.DAY_OF_MONTH, 1);
		int todayIndex = 0;
		while (monthCounter.get(Calendar.YEAR) < maxCal.get(Calendar.YEAR)
				|| (monthCounter.get(Calendar.YEAR) == maxCal.get(Calendar.YEAR)
						&& monthCounter.get(Calendar.MONTH) <= maxCal.get(Calendar.MONTH))) {
			MonthDescriptor month = new MonthDescriptor(monthCounter.get(Calendar.MONTH),
					monthCounter.get(Calendar.YEAR), monthNameFormat.format(monthCounter.getTime()));
			cells.add(getMonthCells(month, monthCounter));
			if (month.getMonth() == this.today.get(Calendar.MONTH)
					&& month.getYear() == this.today.get(Calendar.YEAR)) {
				todayIndex = months.size();
			}
			months.add(month);
			monthCounter.add(Calendar.MONTH, 1);
		}
		adapter.notifyDataSetChanged();

		if (todayIndex != 0) {
			post(new ScrollRunnable(this, todayIndex));
		}
	}

	/**
	 * The week rows of one month, Sunday first. The first row starts on the Sunday on or before
	 * the 1st and the last row ends on the Saturday on or after the last day, so the rows also hold
	 * days of the months around it.
	 */
	private List<List<MonthCellDescriptor>> getMonthCells(MonthDescriptor month, Calendar startCal) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(startCal.getTime());
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.DATE, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));

		List<List<MonthCellDescriptor>> weeks = new ArrayList<List<MonthCellDescriptor>>();
		// A row is added while its first day is not past the month.
		while (cal.get(Calendar.YEAR) < month.getYear()
				|| (cal.get(Calendar.YEAR) == month.getYear() && cal.get(Calendar.MONTH) <= month.getMonth())) {
			List<MonthCellDescriptor> weekCells = new ArrayList<MonthCellDescriptor>();
			weeks.add(weekCells);
			for (int c = 0; c < 7; c++) {
				Date date = cal.getTime();
				boolean isCurrentMonth = cal.get(Calendar.MONTH) == month.getMonth();
				boolean isSelected = isCurrentMonth && isSelectedDate(cal);
				boolean isSelectable = isCurrentMonth && betweenDates(cal, minCal, maxCal);
				boolean isToday = sameDate(cal, today);
				int value = cal.get(Calendar.DAY_OF_MONTH);
				weekCells.add(new MonthCellDescriptor(date, isCurrentMonth, isSelectable,
						isSelected, isToday, value));
				cal.add(Calendar.DATE, 1);
			}
		}
		return weeks;
	}

	private boolean isSelectedDate(Calendar cal) {
		for (Calendar selected : selectedCals) {
			if (sameDate(cal, selected)) {
				return true;
			}
		}
		return false;
	}

	private static boolean sameDate(Calendar cal, Calendar other) {
		return cal.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				&& cal.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Compares by day only, min and max days included.
	 */
	private static boolean betweenDates(Calendar cal, Calendar minCal, Calendar maxCal) {
		return dayKey(cal) >= dayKey(minCal) && dayKey(cal) <= dayKey(maxCal);
	}

	private static int dayKey(Calendar cal) {
		return cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);
	}
}
