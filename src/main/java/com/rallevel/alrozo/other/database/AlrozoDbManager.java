package com.rallevel.alrozo.other.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;

/**
 * The app's SQLite cache. Table common_cache holds string values under (key, customer id, param),
 * so most entries are kept per customer; table user_info holds the one signed-in user's
 * UserCenterInfo as JSON.
 */
public class AlrozoDbManager {

	private static final String DB_NAME = "alrozo.db";
	private static final int DB_VERSION = 1;

	private static final String TABLE_CACHE = "common_cache";
	private static final String TABLE_USER = "user_info";

	private static AlrozoDbManager instance;

	private final Context context;
	private final DbHelper helper;

	private AlrozoDbManager(Context context) {
		this.context = context;
		this.helper = new DbHelper(context);
	}

	/**
	 * Opened on the application context. A new application (a new process, or a new test run in
	 * the same one) gets a new manager.
	 */
	public static synchronized AlrozoDbManager getInstance() {
		Context appContext = AlrozoApp.getContext();
		if (instance == null || instance.context != appContext) {
			instance = new AlrozoDbManager(appContext);
		}
		return instance;
	}

	/**
	 * Stores value under (key, custId, param), replacing what was there. A null value removes the
	 * entry. Null key parts are stored as "".
	 * 
	 * @return whether the write went through
	 */
	public synchronized boolean replaceCache(String key, String custId, String param, String value) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			if (value == null) {
				db.delete(TABLE_CACHE, "cache_key = ? AND cust_id = ? AND param = ?",
						new String[] { nonNull(key), nonNull(custId), nonNull(param) });
				return true;
			}
			ContentValues values = new ContentValues();
			values.put("cache_key", nonNull(key));
			values.put("cust_id", nonNull(custId));
			values.put("param", nonNull(param));
			values.put("value", value);
			values.put("update_time", System.currentTimeMillis());
			return db.replace(TABLE_CACHE, null, values) != -1;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @return the value stored under (key, custId, param), or null when there is none
	 */
	public synchronized String getCommonCache(String key, String custId, String param) {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			cursor = db.query(TABLE_CACHE, new String[] { "value" },
					"cache_key = ? AND cust_id = ? AND param = ?",
					new String[] { nonNull(key), nonNull(custId), nonNull(param) }, null, null, null);
			if (cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Keeps userCenterInfo as the signed-in user's record. Null removes the record.
	 */
	public synchronized void replaceUserInfo(UserCenterInfo userCenterInfo) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete(TABLE_USER, null, null);
			if (userCenterInfo != null) {
				ContentValues values = new ContentValues();
				values.put("customer_id", nonNull(userCenterInfo.getCustomerid()));
				values.put("info", new Gson().toJson(userCenterInfo));
				db.insert(TABLE_USER, null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the record kept by replaceUserInfo, or null
	 */
	public synchronized UserCenterInfo getUserCenterInfo() {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			cursor = db.query(TABLE_USER, new String[] { "info" }, null, null, null, null, null);
			if (cursor.moveToFirst()) {
				return new Gson().fromJson(cursor.getString(0), UserCenterInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	private static class DbHelper extends SQLiteOpenHelper {

		DbHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_CACHE + " (cache_key TEXT NOT NULL, cust_id TEXT NOT NULL,"
					+ " param TEXT NOT NULL, value TEXT, update_time INTEGER,"
					+ " PRIMARY KEY (cache_key, cust_id, param))");
			db.execSQL("CREATE TABLE " + TABLE_USER + " (customer_id TEXT, info TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CACHE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
			onCreate(db);
		}
	}
}
