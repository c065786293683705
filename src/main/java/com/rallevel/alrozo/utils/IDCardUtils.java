package com.rallevel.alrozo.utils;

/**
 * Checks of ID card and bank card numbers for the older generation's screens.
 */
public class IDCardUtils {

	/**
	 * "" for a valid mainland resident ID card number (15 or 18 characters), otherwise what is
	 * wrong with it; the live generation's IDCardUtils does the check.
	 */
	public static String IDCardValidate(String idStr) {
		return com.rallevel.alrozo.other.utils.IDCardUtils.IDCardValidate(idStr);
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
}
