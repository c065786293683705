/*
 * Declares an empty calendar callback interface with no methods.
 */
package com.rallevel.alrozo.wescore.calendar;

public interface CalendarCallback {
}
