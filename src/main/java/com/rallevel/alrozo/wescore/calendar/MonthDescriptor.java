package com.rallevel.alrozo.wescore.calendar;

/**
 * One month of the picker: its Calendar month (0 based), its year and the title MonthView shows.
 */
class MonthDescriptor {
	private final int month;
	private final int year;
	private final String label;

	MonthDescriptor(int month, int year, String label) {
		this.month = month;
		this.year = year;
		this.label = label;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public String toString() {
		return "MonthDescriptor{" + "label='" + label + '\'' + ", month=" + month
				+ ", year=" + year + '}';
	}
}
