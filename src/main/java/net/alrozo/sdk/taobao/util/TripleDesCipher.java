package net.alrozo.sdk.taobao.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES (DESede/ECB/PKCS5Padding) on UTF-8 text, cipher text in Base64.
 * The key is the UTF-8 bytes of the key text, cut or zero-padded to 24 bytes.
 */
public final class TripleDesCipher {
	private static final String ALGORITHM = "DESede";
	private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
	private static final int KEY_LENGTH = 24;

	private TripleDesCipher() {
	}

	/**
	 * The inverse of decrypt (what the server does to the config it sends).
	 */
	public static String encrypt(String plainText, String key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, buildKey(key));
		return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String decrypt(String cipherText, String key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, buildKey(key));
		return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), "UTF-8");
	}

	private static SecretKey buildKey(String key) throws Exception {
		byte[] raw = key.getBytes("UTF-8");
		byte[] keyBytes = new byte[KEY_LENGTH];
		System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, KEY_LENGTH));
		return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESedeKeySpec(keyBytes));
	}
}
