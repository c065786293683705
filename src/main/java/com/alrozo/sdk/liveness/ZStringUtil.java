/*
 * Small string helpers for the SDK's requests: per-key SharedPreferences storage, MD5 hex digests,
 * a random liveness motion sequence, a signing string built from request values, and Base64 JPEG
 * encoding of bitmaps. getSignByHashTable adds the merchant key from WECSDK before building its
 * string. The other methods share no state.
 */
package com.alrozo.sdk.liveness;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

final class ZStringUtil {

	public static final String IDCARD_STRING_KEY="idcard";

	public static final String ID_NAME_STRING_KEY="name";

	private static final String AND_STRING = "&";

	public static String getAndString() {
		return AND_STRING;
	}

	public static final String KEY_ID_CARD_SIGN_NAME_IMAGE="signnameimage";

	/**
	 * 读取 Key 对应的值
	 */
	public static String getValueByKey(Context context, String key) {
		// Each key gets its own private preferences file named after the key; a missing value
		// reads as "".
		SharedPreferences mSharedPreferences = context.getSharedPreferences(key, 0);
		return mSharedPreferences.getString(key, "");
	}

	/**
	 * 写入 Key Value
	 */
	public static void setValue(Context context, String key, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is on disk before this returns.
		editor.commit();
	}


	/**
	 * 生成32位md5码
	 */
	public static  String md5(String password) {
		// Each digest byte becomes two hex digits, e.g. -1 becomes 255 and then "ff", and 10
		// becomes "0a", giving 32 characters; returns null if MD5 is unavailable.
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(password.getBytes());
			byte[] bytes = messageDigest.digest();
			StringBuffer sb = new StringBuffer("");
			for (byte b : bytes) {
				int temp = b;
				if (temp < 0) {
					temp += 256;
				}
				if (temp < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(temp));
			}
			return sb.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 生成活体动作序列
	 */
	public static String getRandomText(){
		// Random order, with a trailing space, e.g. "NOD BLINK MOUTH ".
		List<String> word=new ArrayList<String>();
		word.add("BLINK");
		word.add("NOD");
		word.add("MOUTH");
		// Shuffling three words with SecureRandom picks one of the six orders.
		Collections.shuffle(word, new SecureRandom());
		 
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<word.size();i++){
			sb.append(word.get(i)).append(" ");
		}
		return sb.toString();
	}

	/**
	 * Puts the merchant key into the caller's table under "key", then sorts the values (not the
	 * keys) as strings and joins them with no separator: {a: "b2", key: "k"} gives "b2k". Numbers
	 * sort as text, so "10" comes before "9".
	 */
	public static String getSignByHashTable(Hashtable<String, Object> hashtable){
		StringBuilder requestData = null;
		hashtable.put("key", WECSDK.getMerchantKey());
		if (hashtable != null) {
			requestData = new StringBuilder();
			List<String> keyList = new ArrayList<String>(hashtable.keySet());
			List<String> valuesList=new ArrayList<String>();
			for (int i = 0; i < keyList.size(); i++) {
				String reqValues= String.valueOf(hashtable.get(keyList.get(i)));
				valuesList.add(reqValues);
			}
			Collections.sort(valuesList);
			for(int m=0;m<valuesList.size();m++){
				requestData.append(valuesList.get(m));
			}
			 
		}
		return requestData.toString();
	}

	/**
	 * 通过bitmap 得到Base64 Str
	 */
	public static String getBitmapToStrByBase64(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// JPEG at quality 40; Base64.DEFAULT inserts line breaks into the output.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
		byte[] bytes = bos.toByteArray();
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}
}
