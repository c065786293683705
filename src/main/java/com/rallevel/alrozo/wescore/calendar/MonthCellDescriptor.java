/*
 * Holds the state of one day cell in a month grid. MonthView reads it to set each cell's text,
 * enabled, checked, selected and colour state, and stores it as the cell view's tag. Only the
 * selected flag can change after construction.
 */
package com.rallevel.alrozo.wescore.calendar;

import java.util.Date;

class MonthCellDescriptor {
	private final Date date;
	private final boolean currentMonth;
	private final boolean selectable;
	private final boolean today;
	/**
	 * Day number drawn as the cell's text.
	 */
	private final int value;
	private boolean selected;

	/**
	 * The arguments take selected before today, unlike the field order, so callers must keep that
	 * order.
	 */
	MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable,
			boolean selected, boolean today, int value) {
		this.date = date;
		this.currentMonth = currentMonth;
		this.selectable = selectable;
		this.selected = selected;
		this.today = today;
		this.value = value;
	}

	public Date getDate() {
		return date;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isCurrentMonth() {
		return currentMonth;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isToday() {
		return today;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "MonthCellDescriptor{" + "date=" + date + ", value=" + value
				+ ", isCurrentMonth=" + currentMonth + ", isSelected="
				+ selected + ", isToday=" + today + ", isSelectable="
				+ selectable + '}';
	}
}
