/*
 * Empty interface, implemented by PickerListener and handed by MonthView to each week row.
 */
package com.rallevel.alrozo.wescore.calendar;

public interface CalendarListener {
}
