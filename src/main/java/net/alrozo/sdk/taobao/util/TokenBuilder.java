package net.alrozo.sdk.taobao.util;

import java.security.MessageDigest;

/**
 * Builds the per-request token: the lower-case hex MD5 of the four values joined in order.
 * AuthTask signs the config request with it (source, timestamp, sign key, customer id) and uses
 * it (source, timestamp, SDK version, customer id) as the 3DES key of the config answer, the
 * server building the same token from the values it was sent.
 */
public final class TokenBuilder {
	private static final char[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'a', 'b', 'c', 'd', 'e', 'f' };

	private TokenBuilder() {
	}

	public static String build(String source, String timestamp, String version, String customerId) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest((source + timestamp + version + customerId).getBytes("UTF-8"));
			char[] hex = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				hex[i * 2] = HEX[digest[i] >>> 4 & 0xf];
				hex[i * 2 + 1] = HEX[digest[i] & 0xf];
			}
			return new String(hex);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
