package com.rallevel.alrozo.module.dao.impl;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * 本地数据库（小助手的聊天记录）
 */
public class GetDB {

	private static final String DB_NAME = "alrozo_question.db";

	private static DbUtils db;

	public static synchronized DbUtils getDb(Context context) {
		if (db == null) {
			db = DbUtils.create(context, DB_NAME);
		}
		return db;
	}
}
