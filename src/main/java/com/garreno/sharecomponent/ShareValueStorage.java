/*
 * Keeps small key/value pairs in a private SharedPreferences file, reached through a lazily
 * created shared instance; the share receiver saves appname and appicon here. One editor is made
 * up front and reused, and every put or remove commits at once.
 */
package com.garreno.sharecomponent;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareValueStorage {
	private SharedPreferences sharedPreferences;

	private SharedPreferences.Editor editer;

	private static ShareValueStorage mInstance;

	// 实例化SharedPreferences
	public ShareValueStorage(Context context) {
		this.sharedPreferences = context.getSharedPreferences(
				"com.garreno.sharecomponent.valuestorage",
				Context.MODE_PRIVATE);
		this.editer = this.sharedPreferences.edit();
	}

	/**
	 * The first caller's context opens the file; contexts passed later are ignored.
	 */
	public static synchronized ShareValueStorage getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new ShareValueStorage(context);
		}
		return mInstance;

	}

	// 查询SharedPreferences中的值
	public Long getLong(String key) {
		// A missing key reads as 0, indistinguishable from a stored 0.
		return this.sharedPreferences.getLong(key, 0L);
	}

	public String getString(String key) {

		// A missing key reads as the empty string, not null.
		return this.sharedPreferences.getString(key, "");
	}

	// 存储新key,value 键值对
	public void putValue(String key, Long value) {
		this.editer.putLong(key, value);
		// commit writes synchronously, blocking the caller until saved.
		this.editer.commit();
	}

	// 存储新key,value 键值对
	public void putValue(String key, String value) {
		this.editer.putString(key, value);
		this.editer.commit();
	}

	// 根据key移除元素
	public void remove(String key) {
		this.editer.remove(key);
		this.editer.commit();
	}
}
