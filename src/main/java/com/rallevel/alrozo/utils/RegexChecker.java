/*
 * Normalizes and checks phone numbers and numeric codes with regular expressions. getPhoneNum
 * strips a country prefix and every non-digit, and each is* check needs the whole string to match
 * its pattern.
 */
package com.rallevel.alrozo.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则验证
 *
 */
public class RegexChecker {
		public static String getPhoneNum(String cell) {
		String cell1;
		if (cell == null) {
			cell1 = "";
		} else {
			cell1 = cell.trim();
			// Example: " +86 138-1234-5678 " trims to "+86 138-1234-5678", loses "+86", then has
			// its non-digits removed to give "13812345678"; null gives "".
			if (cell1.startsWith("+86"))
				cell1 = cell1.substring(3);
			else if (cell1.startsWith("0086"))
				cell1 = cell1.substring(4);
		}
		String rgx = "[^0-9]";
		String telStr = cell1.replaceAll(rgx, "");
		Pattern pt = Pattern.compile("([0-9])*");
		Matcher m = pt.matcher(telStr.trim());
		m.find();
		cell1 = m.group();
		return cell1;
	}
		public static boolean isMobileNum(String cellPhoneNr) {
			String chinaMobileRegex = "^0{0,1}(13[4-9]|147|15[0-2]|15[7-9]|18[2378])[0-9]{8}$";
			String uniComRegex = "^0{0,1}(13[0-2]|15[56]|18[56])[0-9]{8}$";
			String teleComRegex = "^0{0,1}(133|153|180|189)[0-9]{8}$";
			String wideRangeRegex = "^1(3|4|5|8)[0-9]{9}$";

			boolean result1 = startCheck(chinaMobileRegex, cellPhoneNr);
			boolean result2 = startCheck(uniComRegex, cellPhoneNr);
			boolean result3 = startCheck(teleComRegex, cellPhoneNr);
			boolean result4 = startCheck(wideRangeRegex, cellPhoneNr);

			// Any one carrier pattern or the broad 1[3458] pattern is enough, and the carrier
			// patterns allow a leading 0; e.g. "17012345678" fails all four.
			return result1 | result2 | result3 | result4;
		}

		private static boolean startCheck(String reg, String string) {
			boolean tem = false;
			Pattern pattern = Pattern.compile(reg);
			Matcher matcher = pattern.matcher(string);
			tem = matcher.matches();
			return tem;
		}
		public static boolean isValidCode(String code) {
			String reg = "^\\d{6}$";
			return startCheck(reg, code);
		}
		public static boolean isValidQq(String code) {
			String reg = "^\\d{9}$";
			return startCheck(reg, code);
		}
}
