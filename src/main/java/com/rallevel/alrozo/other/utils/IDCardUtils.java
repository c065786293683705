package com.rallevel.alrozo.other.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks of mainland resident ID card numbers (15 or 18 characters).
 */
public class IDCardUtils {

	/**
	 * Check characters of an 18-character number, indexed by the weighted sum modulo 11.
	 */
	private static final String[] CHECK_CODES = { "1", "0", "x", "9", "8", "7", "6", "5", "4", "3", "2" };
	/**
	 * Weights of the first 17 digits.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * The first two digits: the province-level area.
	 */
	private static final Set<String> AREA_CODES = new HashSet<String>(Arrays.asList("11", "12",
			"13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37", "41", "42",
			"43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71",
			"81", "82", "91"));

	/**
	 * "" for a valid number, otherwise what is wrong with it. A 15-character number is read with
	 * its year in the 1900s. The final "x" of an 18-character number may be either case.
	 */
	public static String IDCardValidate(String idStr) {
		if (idStr == null || (idStr.length() != 15 && idStr.length() != 18)) {
			return "身份证号码长度应该为15位或18位。";
		}
		String ai = idStr.length() == 18 ? idStr.substring(0, 17)
				: idStr.substring(0, 6) + "19" + idStr.substring(6, 15);
		if (!isNumeric(ai)) {
			return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
		}

		// Birth date: digits 7 to 14 of the 17-digit body.
		String birthday = ai.substring(6, 10) + "-" + ai.substring(10, 12) + "-" + ai.substring(12, 14);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		Date birth;
		try {
			birth = format.parse(birthday);
		} catch (ParseException e) {
			return "身份证生日无效。";
		}
		Calendar now = Calendar.getInstance();
		Calendar born = Calendar.getInstance();
		born.setTime(birth);
		if (now.get(Calendar.YEAR) - born.get(Calendar.YEAR) > 150 || birth.after(now.getTime())) {
			return "身份证生日不在有效范围。";
		}

		if (!AREA_CODES.contains(ai.substring(0, 2))) {
			return "身份证地区编码错误。";
		}

		if (idStr.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (ai.charAt(i) - '0') * WEIGHTS[i];
			}
			String full = ai + CHECK_CODES[sum % 11];
			if (!full.equalsIgnoreCase(idStr)) {
				return "身份证无效，不是合法的身份证号码";
			}
		}
		return "";
	}

	/**
	 * The holder's sex read from an ID card number: 1 for a man, 2 for a woman (the sequence
	 * digit, the 17th of 18 characters or the 15th of 15, is odd for men), 0 when the number has
	 * neither length or that digit is no digit.
	 */
	public static int isSex(String idCard) {
		if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
			return 0;
		}
		char c = idCard.charAt(idCard.length() == 18 ? 16 : 14);
		if (c < '0' || c > '9') {
			return 0;
		}
		return (c - '0') % 2 == 1 ? 1 : 2;
	}

	/**
	 * True for a bank card number: 16 to 19 digits whose last is the Luhn check digit of the
	 * others.
	 */
	public static boolean isValidStr(String cardNo) {
		if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
			return false;
		}
		int sum = 0;
		boolean twice = false;
		for (int i = cardNo.length() - 1; i >= 0; i--) {
			int d = cardNo.charAt(i) - '0';
			if (twice) {
				d *= 2;
				if (d > 9) {
					d -= 9;
				}
			}
			sum += d;
			twice = !twice;
		}
		return sum % 10 == 0;
	}

	private static boolean isNumeric(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) < '0' || str.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}
}
