package com.rallevel.alrozo.other.wpay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest for the WeChat pay sign.
 */
public class MD5 {

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'a', 'b', 'c', 'd', 'e', 'f' };

	private MD5() {
	}

	/**
	 * Returns the MD5 digest of the bytes as 32 lower-case hex characters, or null when MD5 is not
	 * available.
	 */
	public static String getMessageDigest(byte[] buffer) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(buffer);
			byte[] digest = md.digest();
			char[] str = new char[digest.length * 2];
			int k = 0;
			for (int i = 0; i < digest.length; i++) {
				byte b = digest[i];
				str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[b & 0xf];
			}
			return new String(str);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}

}
