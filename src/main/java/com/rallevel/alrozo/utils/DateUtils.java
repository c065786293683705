package com.rallevel.alrozo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * Parses text with the given SimpleDateFormat pattern, e.g. ("2016-05-01", "yyyy-MM-dd"); null
	 * when the text does not fit the pattern.
	 */
	public static Date stringToDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The time of a small assistant message as shown beside it, e.g. "2016-05-01 14:30".
	 */
	public static String getSmallAssistantDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}
}
