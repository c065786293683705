package com.rallevel.alrozo.other.utils;

import java.util.regex.Pattern;

/**
 * Format checks of form input. Every check needs the whole string to match, and a null argument
 * throws NullPointerException.
 */
public class MatchUtils {

	/**
	 * 11 digits: "1", then one of 3/4/5/7/8, then nine digits, e.g. "13812345678".
	 */
	public static final String MATCH_MOBILE = "[1][34578]\\d{9}";
	/**
	 * The top-level domain has two letters or more, so an address ending in ".cn" matches too.
	 */
	public static final String MATCH_EMIAL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
	public static final String MATCH_COMPANY = "[\u4e00-\u9fa5A-Za-z0-9（）().&:,/-]+$";
	/**
	 * Two or more characters from CJK ideographs, digits and the listed punctuation; Latin
	 * letters are not in the set.
	 */
	public static final String MATCH_SCHOOL = "[\u4e00-\u9fa50-9：:（）().&，,/-]{2,}";
	/**
	 * Two or more characters of the company-name set.
	 */
	public static final String MATCH_SALARY_COMPANY = "[\u4e00-\u9fa5A-Za-z0-9（）().&:,/-]{2,}";
	/**
	 * Letters and digits only, for example "91AB123" passes and "91-AB" fails.
	 */
	public static final String MATCH_NUMBER = "[A-Za-z0-9]+";
	public static final String MATCH_NAME = "[\u4e00-\u9fa5·]+$";
	/**
	 * A Chinese name of at least two characters; "·" joins the parts of a transcribed name.
	 */
	public static final String MATCH_JYD_NAME = "[\u4e00-\u9fa5·]{2,}";

	/**
	 * Mobile number.
	 */
	public static boolean isMobileRight(String mobile) {
		return Pattern.compile(MATCH_MOBILE).matcher(mobile).matches();
	}

	/**
	 * Password: 6 to 20 ASCII letters or digits and no other characters.
	 */
	public static boolean isPwdRight(String pwd) {
		return Pattern.compile("[a-zA-Z0-9]{6,20}").matcher(pwd).matches();
	}

	/**
	 * Verification code: 4 to 6 digits (the register and payment screens send 6-digit codes and
	 * also check the length).
	 */
	public static boolean isVerifycationCodeRight(String verifycationCode) {
		return Pattern.compile("[0-9]{4,6}").matcher(verifycationCode).matches();
	}

	/**
	 * Email address.
	 */
	public static boolean isEmialRight(String email) {
		return Pattern.compile(MATCH_EMIAL).matcher(email).matches();
	}

	/**
	 * Name: Chinese characters and the middle dot "·" only.
	 */
	public static boolean isNameRight(String name) {
		return Pattern.compile(MATCH_NAME).matcher(name).matches();
	}

	/**
	 * Name of a loan applicant's contact (elite loan): at least two Chinese characters, "·"
	 * allowed.
	 */
	public static boolean isJYDNameRight(String name) {
		return Pattern.compile(MATCH_JYD_NAME).matcher(name).matches();
	}

	/**
	 * Company name.
	 */
	public static boolean isRightCompanyName(String name) {
		return Pattern.compile(MATCH_COMPANY).matcher(name).matches();
	}

	/**
	 * Company registration number: letters and digits only.
	 */
	public static boolean isRightNumber(String number) {
		return Pattern.compile(MATCH_NUMBER).matcher(number).matches();
	}

	/**
	 * Employer name of a salaried applicant: two or more characters of the company-name set.
	 */
	public static boolean isVolid_Salary(String name) {
		return Pattern.compile(MATCH_SALARY_COMPANY).matcher(name).matches();
	}

	/**
	 * School, major or position name: two or more characters from CJK ideographs,
	 * digits and the punctuation of MATCH_SCHOOL.
	 */
	public static boolean isVolid_School(String name) {
		return Pattern.compile(MATCH_SCHOOL).matcher(name).matches();
	}

	/**
	 * formatStr is compiled on every call. An invalid pattern throws PatternSyntaxException.
	 */
	public static boolean strIsRight(String input, String formatStr) {
		return Pattern.compile(formatStr).matcher(input).matches();
	}
}
