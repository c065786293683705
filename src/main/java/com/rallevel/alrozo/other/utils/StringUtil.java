/*
 * Static string helpers used across the app: null-tolerant checks and searches, masking of card,
 * ID and phone numbers, MD5 hex digests, Base64 encoding of files and bitmaps, regex slicing of
 * URLs and query strings, request-signing text, and full-width/half-width conversion. No method
 * here calls another method of the class; they share only the constants. The one piece of mutable
 * state is the locale that getString caches on its first call. Some helpers read app-wide
 * singletons (the customer id, the API sign key, the app version), so those must be ready before
 * these helpers run.
 */
package com.rallevel.alrozo.other.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.TextValueObj;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * Separator that getSignByHashTable puts after each key=value pair.
	 */
	private static final String AND_STRING = "&";
	public static final String EMPTY_STRING = "";
	static Logger logger = new Logger(String.class);

	private static final char DEL_CHAR = (char) 127;

	/**
	 * Exclusive bounds of the block that toDBC shifts: chars strictly between 65280 and 65375 move
	 * down by 65248, e.g. full-width 'Ａ' (65313) becomes 'A' (65).
	 */
	private static final char FULLWIDTH_END = 65375;
	private static final char FULLWIDTH_START = 65280;
	/**
	 * The space pair is handled on its own in toDBC and toSBC because the 65248 offset does not
	 * map one of these spaces onto the other.
	 */
	private static final char IDEOGRAPHIC_SPACE = 12288;
	private static final char SPACE_CHAR = ' ';

	/**
	 * Set to the default locale on the first getString call and reused after that, so a later
	 * change of the system default is not seen by getString.
	 */
	private static Locale locale;

	/**
	 * Hashes the UTF-8 bytes of input and returns 32 lowercase hex digits. Both checked exceptions
	 * are rethrown unchecked, since every Java platform must provide MD5 and UTF-8. A null input
	 * throws NullPointerException.
	 */
	public static String _md5(String input) {
		byte[] bytesOfMessage = null;
		try {
			bytesOfMessage = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		StringBuilder sb = new StringBuilder(bytesOfMessage.length * 2);
		for (byte b : bytesOfMessage) {
			// Masking with 0xFF turns the signed byte into 0..255, so byte -1 prints as "ff"
			// rather than a sign-extended value. Values below 16 get a leading zero so that every
			// byte yields exactly two digits.
			int i = b & 0xFF;
			if (i < 0x10) {
				sb.append('0');
			}
			sb.append(Integer.toHexString(i));
		}

		return sb.toString();
	}

	/**
	 * Matches only a '[' at the very start or a ']' at the very end, never brackets inside the
	 * text.
	 */
	private static final Pattern BRACKET_PATTERN = Pattern.compile("^\\[|\\]$");

	/**
	 * 
	 * 去除[]
	 */
	public static String clearList4SQL(String str) {
		// Strips the brackets that List.toString puts around the elements, e.g. "[1, 2, 3]"
		// becomes "1, 2, 3". A null str throws.
		Matcher m = BRACKET_PATTERN.matcher(str);
		str = m.replaceAll("");
		return str;
	}

	public static boolean contains(String str, String searchStr) {
		if (str == null || searchStr == null) {
			return false;
		}
		return str.indexOf(searchStr) >= 0;
	}

	public static String convertTaobaoStrToText(String old) {
		if (old.contains("\\u")) {
			StringBuilder result = new StringBuilder();
			int last = 0;
			int first = 0;

			while ((first = old.indexOf("\\u", last)) != -1) {
				result.append(old.substring(last, first));

				// An escape needs four digits after the backslash and 'u', so first + 5 must still
				// lie inside the string. A shorter tail stops the scan and is copied through
				// unchanged. Non-hex digits make parseInt throw NumberFormatException.
				if (first + 5 < old.length()) {
					int start = first;
					int end = first + 6;
					String cStr = old.substring(start + 2, end);
					char ch = (char) Integer.parseInt(cStr, 16);
					result.append(ch);
					last = end;
				} else {
					break;
				}
			}
			// Copies whatever follows the last decoded escape, including a short unfinished tail.
			result.append(old.substring(last));
			old = result.toString();
		}

		return old;
	}

	/**
	 * <p>
	 * Compares two Strings, returning <code>true</code> if they are equal.
	 * </p>
	 * 
	 * <p>
	 * <code>null</code>s are handled without exceptions. Two <code>null</code> references are considered to be equal. The comparison is case sensitive.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.equals(null, null)   = true
	 * StringUtils.equals(null, "abc")  = false
	 * StringUtils.equals("abc", null)  = false
	 * StringUtils.equals("abc", "abc") = true
	 * StringUtils.equals("abc", "ABC") = false
	 * </pre>
	 * 
	 * @see java.lang.String#equals(Object)
	 * @param str1
	 *            the first String, may be null
	 * @param str2
	 *            the second String, may be null
	 * @return <code>true</code> if the Strings are equal, case sensitive, or both <code>null</code>
	 */
	public static boolean equals(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equals(str2);
	}

	/**
	 * <p>
	 * Compares two Strings, returning <code>true</code> if they are equal ignoring the case.
	 * </p>
	 * 
	 * <p>
	 * <code>null</code>s are handled without exceptions. Two <code>null</code> references are considered equal. Comparison is case insensitive.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.equalsIgnoreCase(null, null)   = true
	 * StringUtils.equalsIgnoreCase(null, "abc")  = false
	 * StringUtils.equalsIgnoreCase("abc", null)  = false
	 * StringUtils.equalsIgnoreCase("abc", "abc") = true
	 * StringUtils.equalsIgnoreCase("abc", "ABC") = true
	 * </pre>
	 * 
	 * @see java.lang.String#equalsIgnoreCase(String)
	 * @param str1
	 *            the first String, may be null
	 * @param str2
	 *            the second String, may be null
	 * @return <code>true</code> if the Strings are equal, case insensitive, or both <code>null</code>
	 */
	public static boolean equalsIgnoreCase(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
	}

	/**
	 * 将文件内容读出并进行Base64编码
	 */
	public static String getBase64Str(File file) {
		String s = null;
		InputStream in = null;
		try {
			in = new FileInputStream(file);

			// The buffer is sized from available() and filled by a single read call. On any
			// exception the method prints it and returns null, and the finally block closes the
			// stream either way. Base64.DEFAULT splits the output into lines.
			byte[] data = new byte[in.available()];
			in.read(data);
			// 进行Base64编码
			s = Base64.encodeToString(data, Base64.DEFAULT);
		}

		catch (Exception e) {
			e.printStackTrace();

		}

		finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return s;
	}

	/**
	 * 将bitmap转换base64为存储数据库以字符数据存储
	 * 
	 * @param bitmap
	 *            传入的bitmap
	 * @return 返回的值 进行转换操作了，需要在使用时，再进行转换操作即可， Bitmap bitmap = BitmapFactory.decodeByteArray( bt, 0,
	 *         bt.length);
	 */

	public static String getBitmapToStrByBase64(Bitmap bitmap) {
		// 图片转码----------------------------------------------
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Re-encodes the bitmap as JPEG at quality 40, so the result is lossy and has no alpha
		// channel, whatever the source bitmap held.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
		byte[] bt = stream.toByteArray();
		String string = Base64.encodeToString(bt, Base64.DEFAULT);
		return string;
	}

	/**
	 * 获取加*的身份证号
	 */
	public static String getDoWithIdCard(String idCard) {
		// Keeps the first four chars and the three chars before the last one around ten asterisks,
		// e.g. "110101199001011234" becomes "1101**********123". Input shorter than four chars
		// throws StringIndexOutOfBoundsException.
		String str1 = idCard.substring(0, 4);
		String str2 = idCard.substring(idCard.length() - 4, idCard.length() - 1);
		StringBuffer buf = new StringBuffer();
		buf.append(str1).append("**********").append(str2);
		return buf.toString();
	}

	/**
	 * 通过银行卡号生成****等符号
	 */
	public static String getFormatCardNumb(String str) {
		// Keeps the first four and last four chars, masks the rest with '*', and adds a space
		// after index 3 and after index length-5, e.g. "6222021234567890" becomes "6222 ********
		// 7890". At length 8 both indexes are 3, so only one space is added, giving "1234 5678".
		// Null input yields "".
		String cd = "";
		if (str != null) {
			char[] a = str.toCharArray();
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < a.length; i++) {
				if (i > 3 && i < a.length - 4) {
					sb.append("*");
				} else {
					sb.append(a[i]);
				}
				if (i == 3 || i == a.length - 5) {
					sb.append(" ");
				}
			}
			cd = sb.toString();
		}
		return cd;
	}

	public static String getH5ConectionStr(Context ctx) {

		// Values are joined into the query text without URL encoding.
		String result = "custId=" + AccountManager.getCustomerId() + "&channel=android&is_appSource=app&appVersion=" + DeviceUtil.getVersionName(ctx);
		return result;
	}

	public static String getH5PageName(String url) {
		return TextUtils.isEmpty(url) ? "" : url.replaceAll(".*/(.*?)(?:\\?.*$|$)", "$1");
	}

	public static String getPhone(String phones) {
		if (!TextUtils.isEmpty(phones)) {
			// The prefix length works out to three, so the result is the first three chars, then
			// "****", then everything from index 7, e.g. "13812345678" becomes "138****5678".
			// Input shorter than seven chars throws, and null or empty input is returned as given.
			String str = phones.substring(3);
			return new StringBuilder(String.valueOf(phones.substring(0, phones.length() - str.length()))).append("****").append(phones.substring(7)).toString();
		}
		return phones;

	}

	public static String getPictueUrl(String url) {
		return (!TextUtils.isEmpty(url) && !url.contains("http://") && !url.contains("https://")) ? String.format("http://%s", new Object[] { url }) : url;
	}

	public static String getReturnUrl(String url) {
		return TextUtils.isEmpty(url) ? "" : url.contains("returnUrl=") ? url.split("returnUrl=")[1] : "";
	}

	/**
	 * 将map列表排序并格式化为字符串
	 */
	public static String getSignByHashTable(Hashtable<String, Object> props) {
		StringBuilder content = null;

		if (props != null) {
			content = new StringBuilder();

			// Keys are sorted in String natural order, so the text does not depend on the
			// Hashtable's iteration order. Each pair becomes "key=value&" and the sign key comes
			// last, e.g. {b=2, a=1} gives "a=1&b=2&key=" followed by the sign key.
			List<String> keys = new ArrayList<String>(props.keySet());
			Collections.sort(keys);

			for (int i = 0; i < keys.size(); ++i) {
				String key = keys.get(i);
				Object value = props.get(key);

				content.append(key).append("=").append(value != null ? value : "").append(AND_STRING);
			}
		}
		content.append("key=").append(AlrozoApp.getApiConfig().getSignKey());
		return content.toString();
	}

	/**
	 * 格式化输出字符串
	 */
	public static String getString(String face, Object... args) {
		// Format errors in face or args propagate from String.format as IllegalFormatException.
		if (locale == null) {
			locale = Locale.getDefault();
		}
		return String.format(locale, face, args);
	}

	/**
	 * Builds a new list on every call, with one TextValueObj per mail domain suffix in array
	 * order.
	 */
	public static List<TextValueObj> getTextValueObs() {
		String[] mails = new String[] { "@163.com", "@139.com", "@126.com", "@gmail.com", "@21cn.com", "@sina.com.cn", "@tom.com", "@263.net", "@yahoo.com",
				"@qq.com", "@vip.qq.com", "@china.com", "@aliyun.com", "@189.cn", "@live.com", "@263.net.cn", "@vip.sina.com", "@sohu.com", "@x263.net",
				"@yahoo.com.cn", "@exmail.qq.com", "@yeah.net", "@foxmail.com", "@188.com", "@eyou.com", "@2980.com", "@sina.cn", "@sina.com" };
		List<TextValueObj> list = new ArrayList<TextValueObj>();
		for (int i = 0; i < mails.length; i++) {
			list.add(new TextValueObj(mails[i]));
		}
		return list;
	}

	/**
	 * Adds "?" and the params text whenever params is non-null, so url must not already carry a
	 * query string. Null params return url unchanged.
	 */
	public static String getUrlWithQueryString(String url, RequestParams params) {
		if (params != null) {
			String paramString = params.getParamString();
			url += "?" + paramString;
		}
		return url;
	}

	/**
	 * <p>
	 * Finds the first index within a String, handling <code>null</code>. This method uses {@link String#indexOf(String)}.
	 * </p>
	 * 
	 * <p>
	 * A <code>null</code> String will return <code>-1</code>.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.indexOf(null, *)         = -1
	 * StringUtils.indexOf(*, null)         = -1
	 * StringUtils.indexOf(&quot;&quot;, &quot;&quot;)           = 0
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;a&quot;)  = 0
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;b&quot;)  = 2
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;ab&quot;) = 1
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;&quot;)   = 0
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @param searchStr
	 *            the String to find, may be null
	 * @return the first index of the search String, -1 if no match or <code>null</code> string input
	 */
	public static int indexOf(String str, String searchStr) {
		if (str == null || searchStr == null) {
			return -1;
		}
		return str.indexOf(searchStr);
	}

	/**
	 * <p>
	 * Finds the first index within a String from a start position, handling <code>null</code>. This method uses {@link String#indexOf(String, int)}.
	 * </p>
	 * 
	 * <p>
	 * A <code>null</code> String will return <code>-1</code>. A negative start position is treated as zero. An empty ("") search String always matches. A start
	 * position greater than the string length only matches an empty search String.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.indexOf(null, *, *)          = -1
	 * StringUtils.indexOf(*, null, *)          = -1
	 * StringUtils.indexOf(&quot;&quot;, &quot;&quot;, 0)            = 0
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;a&quot;, 0)  = 0
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;b&quot;, 0)  = 2
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;ab&quot;, 0) = 1
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;b&quot;, 3)  = 5
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;b&quot;, 9)  = -1
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;b&quot;, -1) = 2
	 * StringUtils.indexOf(&quot;aabaabaa&quot;, &quot;&quot;, 2)   = 2
	 * StringUtils.indexOf(&quot;abc&quot;, &quot;&quot;, 9)        = 3
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @param searchStr
	 *            the String to find, may be null
	 * @param startPos
	 *            the start position, negative treated as zero
	 * @return the first index of the search String, -1 if no match or <code>null</code> string input
	 */
	public static int indexOf(String str, String searchStr, int startPos) {
		if (str == null || searchStr == null) {
			return -1;
		}
		// an empty search string at or past the end matches at the end
		if (searchStr.length() == 0 && startPos >= str.length()) {
			return str.length();
		}
		return str.indexOf(searchStr, startPos);
	}

	/**
	 * <p>
	 * Checks if a String is whitespace, empty ("") or null.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.isBlank(null)      = true
	 * StringUtils.isBlank(&quot;&quot;)        = true
	 * StringUtils.isBlank(&quot; &quot;)       = true
	 * StringUtils.isBlank(&quot;bob&quot;)     = false
	 * StringUtils.isBlank(&quot;  bob  &quot;) = false
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @return <code>true</code> if the String is null, empty or whitespace
	 */
	public static boolean isBlank(String str) {
		if (str == null) {
			return true;
		}
		int strLen = str.length();
		if (strLen == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(str.charAt(i)) == false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * <p>
	 * Checks if a String is empty ("") or null.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.isEmpty(null)      = true
	 * StringUtils.isEmpty(&quot;&quot;)        = true
	 * StringUtils.isEmpty(&quot; &quot;)       = false
	 * StringUtils.isEmpty(&quot;bob&quot;)     = false
	 * StringUtils.isEmpty(&quot;  bob  &quot;) = false
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @return <code>true</code> if the String is empty or null
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * <p>
	 * Checks if a String is not empty and not null.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.isNotBlank(null)      = false
	 * StringUtils.isNotBlank(&quot;&quot;)        = false
	 * StringUtils.isNotBlank(&quot; &quot;)       = false
	 * StringUtils.isNotBlank(&quot;bob&quot;)     = true
	 * StringUtils.isNotBlank(&quot;  bob  &quot;) = true
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @return <code>true</code> if the String is not empty and not null
	 */
	public static boolean isNotBlank(String str) {
		if (str == null) {
			return false;
		}
		int strLen = str.length();
		if (strLen == 0) {
			return false;
		}
		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(str.charAt(i)) == false)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNotEmpty(String text) {
		return !(null == text || text.length() <= 0);
	}

	/**
	 * <p>
	 * Checks if the String contains only unicode digits. A decimal point is not a unicode digit and returns false.
	 * </p>
	 * 
	 * <p>
	 * <code>null</code> will return <code>false</code>. An empty String ("") will return <code>true</code>.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.isNumeric(null)   = false
	 * StringUtils.isNumeric(&quot;&quot;)     = true
	 * StringUtils.isNumeric(&quot;  &quot;)   = false
	 * StringUtils.isNumeric(&quot;123&quot;)  = true
	 * StringUtils.isNumeric(&quot;12 3&quot;) = false
	 * StringUtils.isNumeric(&quot;ab2c&quot;) = false
	 * StringUtils.isNumeric(&quot;12-3&quot;) = false
	 * StringUtils.isNumeric(&quot;12.3&quot;) = false
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @return <code>true</code> if only contains digits, and is non-null
	 */
	public static boolean isNumeric(String str) {
		if (str == null) {
			return false;
		}
		int sz = str.length();
		for (int i = 0; i < sz; i++) {
			if (Character.isDigit(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 拼接所有非空参数
	 */
	public static String join(Object... a) {
		StringBuilder builder = null;
		try {
			// Null arguments are skipped and the rest are joined through toString, e.g. join("a",
			// null, 1) gives "a1". A null or empty argument list, or an exception thrown by any
			// toString, yields EMPTY_STRING.
			if (a != null && a.length > 0) {
				builder = new StringBuilder();
				for (Object i : a) {
					if (i != null) {
						builder.append(i.toString());
					}
				}
				return builder.toString();
			}
		} catch (Exception e) {

		} finally {
			NullUtils.setObjNull(builder);
		}
		return EMPTY_STRING;

	}

	/**
	 * Gives the same 32-digit lowercase hex form as _md5, but takes the bytes in the platform
	 * default charset, so non-ASCII input can hash differently from _md5. Returns null if MD5 is
	 * unavailable.
	 */
	public static String md5(String string) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(string.getBytes());
			byte[] bytes = md.digest();
			String result = "";
			StringBuffer temp = new StringBuffer(result);
			for (int i = 0; i < bytes.length; i++) {
				int b = bytes[i];
				// Adding 256 maps negative bytes into 128..255 before the hex step, the same
				// effect as b & 0xFF in _md5.
				if (b < 0) {
					b += 256;
				}
				if (b < 16) {
					temp.append("0");
				}
				temp.append(Integer.toHexString(b));
			}
			return temp.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Read an unknown content InputStream to a String
	 */
	public static String readStream(InputStream input) {
		ByteArrayOutputStream bo = null;
		try {
			bo = new ByteArrayOutputStream();

			// Copies one byte per read until -1 and decodes the bytes with
			// ByteArrayOutputStream.toString, which uses the platform default charset. An
			// IOException is logged and yields "". The finally block also closes input, so the
			// caller cannot use the stream afterwards.
			int inputByte = input.read();
			while (inputByte != -1) {
				bo.write(inputByte);
				inputByte = input.read();
			}
			return bo.toString();
		} catch (IOException e) {
			Logger.e("AlrozoLog", e.getMessage());
			return "";
		} finally {

			try {
				if (bo != null)
					bo.close();
				if (input != null)
					input.close();
			} catch (IOException e2) {
				Logger.e("AlrozoLog", e2.getMessage());
			}
		}
	}

	/**
	 * sreg is a regular expression, not literal text, so characters such as '.' or '|' must be
	 * escaped.
	 */
	public static String replaceAllSingle(String str, String sreg) {
		return str.replaceAll(sreg, "");
	}

	/**
	 * Reverses the UTF-16 chars one by one. Null input throws.
	 */
	public static String reverse(String str) {
		StringBuilder builder = new StringBuilder();
		char[] cs = str.toCharArray();
		for (int i = cs.length - 1; i >= 0; i--) {
			builder.append(cs[i]);
		}
		return builder.toString();
	}

	public static String spiltId(String url, String id) {
		// id goes into the pattern unescaped. The lazy prefix stops at the first "id=", and the
		// value runs to the next '&' or to the end, e.g. url "a?x=1&id=5&y=2" with id "id" gives
		// "5". If "id=" never appears, the whole url comes back.
		return TextUtils.isEmpty(url) ? "" : url.replaceAll("^.*?" + id + "=(.*?)(?:\\&.*?$|$)", "$1");

	}

	public static String splitIndex(String url) {
		return TextUtils.isEmpty(url) ? "" : url.replaceAll(".*\\/(.*?index\\.html)", "$1");
	}

	public static String splitIndex_(String url) {
		return TextUtils.isEmpty(url) ? "" : url.replaceAll(".*\\/(index\\.html)", "$1");
	}

	/**
	 * <p>
	 * Gets a substring from the specified String avoiding exceptions.
	 * </p>
	 * 
	 * <p>
	 * A negative start position can be used to start/end <code>n</code> characters from the end of the String.
	 * </p>
	 * 
	 * <p>
	 * The returned substring starts with the character in the <code>start</code> position and ends before the <code>end</code> position. All position counting is
	 * zero-based -- i.e., to start at the beginning of the string use <code>start = 0</code>. Negative start and end positions can be used to specify offsets
	 * relative to the end of the String.
	 * </p>
	 * 
	 * <p>
	 * If <code>start</code> is not strictly to the left of <code>end</code>, "" is returned.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.substring(null, *, *)    = null
	 * StringUtils.substring(&quot;&quot;, * ,  *)    = &quot;&quot;;
	 * StringUtils.substring(&quot;abc&quot;, 0, 2)   = &quot;ab&quot;
	 * StringUtils.substring(&quot;abc&quot;, 2, 0)   = &quot;&quot;
	 * StringUtils.substring(&quot;abc&quot;, 2, 4)   = &quot;c&quot;
	 * StringUtils.substring(&quot;abc&quot;, 4, 6)   = &quot;&quot;
	 * StringUtils.substring(&quot;abc&quot;, 2, 2)   = &quot;&quot;
	 * StringUtils.substring(&quot;abc&quot;, -2, -1) = &quot;b&quot;
	 * StringUtils.substring(&quot;abc&quot;, -4, 2)  = &quot;ab&quot;
	 * </pre>
	 * 
	 * @param str
	 *            the String to get the substring from, may be null
	 * @param start
	 *            the position to start from, negative means count back from the end of the String by this many characters
	 * @param end
	 *            the position to end at (exclusive), negative means count back from the end of the String by this many characters
	 * @return substring from start position to end positon, <code>null</code> if null String input
	 */
	public static String substring(String str, int start, int end) {
		if (str == null) {
			return null;
		}

		// handle negatives
		if (end < 0) {
			end = str.length() + end; // remember end is negative
		}
		if (start < 0) {
			start = str.length() + start; // remember start is negative
		}

		// check length next
		if (end > str.length()) {
			end = str.length();
		}

		// if start is greater than end, return ""
		if (start > end) {
			return "";
		}

		if (start < 0) {
			start = 0;
		}
		if (end < 0) {
			end = 0;
		}

		return str.substring(start, end);
	}

	public static String toBinary(final byte[] input) {
		final StringBuilder binary = new StringBuilder(input.length * 8);
		for (int i = 0; i < input.length * 8; i++) {
			// Emits eight chars per byte, most significant bit first. Shifting left by i % 8 moves
			// the wanted bit to 0x80, e.g. {5} gives "00000101" and {-1} gives "11111111".
			binary.append((input[i / 8] << i % 8 & 0x80) == 0 ? '0' : '1');
		}
		return binary.toString();
	}

	/**
	 * 全角转半角
	 * 
	 * @param input
	 *            String.
	 * @return 半角字符串.
	 */
	public static String toDBC(String input) {
		// Null input throws here, while toSBC returns EMPTY_STRING for null.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == IDEOGRAPHIC_SPACE) {
				c[i] = SPACE_CHAR;
			} else if (c[i] > FULLWIDTH_START && c[i] < FULLWIDTH_END) {
				c[i] -= 65248;
			}
		}
		return new String(c);
	}

	/**
	 * 半角转全角
	 * 
	 * @param input
	 *            String.
	 * @return 全角字符串
	 */
	public static String toSBC(String input) {
		if (input == null) {
			return EMPTY_STRING;
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// Space is mapped first because 32 + 65248 would land on 65280, which toDBC's strict
			// lower bound excludes. Space therefore maps to the ideographic space instead.
			if (c[i] == SPACE_CHAR) {
				c[i] = IDEOGRAPHIC_SPACE;

				continue;
			}

			// Every other char below 127 moves up by 65248, e.g. 'A' (65) becomes 'Ａ' (65313).
			// Chars at 127 and above are left unchanged.
			if (c[i] < 127) {
				c[i] += 65248;

				continue;
			}
		}
		return new String(c);
	}
}
