package com.rallevel.alrozo.utils;

import com.rallevel.alrozo.other.network.RequestParams;
import com.rallevel.alrozo.other.api.TextValueObj;

import java.util.Hashtable;
import java.util.List;

/**
 * String helpers of the older generation; they hand on to the live generation's StringUtil.
 */
public class StringUtil {

	/**
	 * True for null, "" and text of white space only.
	 */
	public static boolean isBlank(String str) {
		return com.rallevel.alrozo.other.utils.StringUtil.isBlank(str);
	}

	public static boolean isNotBlank(String str) {
		return com.rallevel.alrozo.other.utils.StringUtil.isNotBlank(str);
	}

	/**
	 * Lowercase hex MD5 of the text's bytes.
	 */
	public static String md5(String string) {
		return com.rallevel.alrozo.other.utils.StringUtil.md5(string);
	}

	/**
	 * The request arguments sorted by key as "k=v&...", ending with the signing key: the text
	 * whose md5 signs a request.
	 */
	public static String getSignByHashTable(Hashtable<String, Object> props) {
		return com.rallevel.alrozo.other.utils.StringUtil.getSignByHashTable(props);
	}

	/**
	 * A card number with all but its first and last four digits starred.
	 */
	public static String getFormatCardNumb(String str) {
		return com.rallevel.alrozo.other.utils.StringUtil.getFormatCardNumb(str);
	}

	/**
	 * A phone number with its middle four digits starred.
	 */
	public static String getPhone(String phones) {
		return com.rallevel.alrozo.other.utils.StringUtil.getPhone(phones);
	}

	/**
	 * A picture address with "http://" put in front when it has none.
	 */
	public static String getPictueUrl(String url) {
		return com.rallevel.alrozo.other.utils.StringUtil.getPictueUrl(url);
	}

	/**
	 * The mail suffixes ("@163.com", ...) offered when a mailbox is entered.
	 */
	public static List<TextValueObj> getTextValueObs() {
		return com.rallevel.alrozo.other.utils.StringUtil.getTextValueObs();
	}

	/**
	 * url with the text parameters of params as its query string.
	 */
	public static String getUrlWithQueryString(String url, RequestParams params) {
		return com.rallevel.alrozo.other.utils.StringUtil.getUrlWithQueryString(url, params);
	}
}
