package com.rallevel.alrozo.other.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Sina Weibo access token that the authorization page returns.
 */
public class AuthoSharePreference {

	private static final String FILE = "sina_auth";
	private static final String KEY_TOKEN = "access_token";

	public static void putToken(Context context, String token) {
		SharedPreferences pref = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
		pref.edit().putString(KEY_TOKEN, token).commit();
	}
}
