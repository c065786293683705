/*
 * Stores the achievement JSON in the local cache under a fixed path and the current customer id,
 * and answers per-platform authorization questions by reading that entry back and parsing it with
 * Gson on every call. No parsed copy is kept in memory, so the next query sees whatever
 * setAchievementData last wrote. Every query returns false when nothing is cached for the current
 * customer.
 */
package com.rallevel.alrozo.module.achievement.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.api.AchievementData;
import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.manager.AccountManager;

/**
 * 
* @function：个人成就管理器
* @description：负责管理个人成就信息，判断是否授权等等功能
* 
 */
public class AchievementManager {

	/**
	 * 保存个人成就对象
	 * 
	 * @param achievement
	 */
	public static void setAchievementData(String achievement) {
		// The path, customer id and empty third key must match those in getAchiievementData
		// exactly, or reads will miss what is written here.
		AlrozoDbManager.getInstance()
				.replaceCache(
						"/promote/getArchievementList",
						AccountManager.getCustomerId(), "", achievement);
		
	}

	/** 将json转化为个人成就对象 */
	private static AchievementData getAchiievementData() {
		AchievementData data = null;
		String json = AlrozoDbManager.getInstance().getCommonCache(
				"/promote/getArchievementList",
				AccountManager.getCustomerId(), "");
		// An empty or null cache entry yields null instead of a parse attempt, and each caller
		// turns that null into false.
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			data = gson.fromJson(json, AchievementData.class);
		}
		return data;
	}

	/** 腾讯是否已经授权 */
	public static boolean isTencentAuthorized() {
		boolean isTencentAuthorized = false;
		// This reads and parses the cache again on each call, and every check below follows the
		// same pattern.
		AchievementData data = getAchiievementData();
		if (data != null) {
			isTencentAuthorized = data.isTencentAuthorized();
		}
		return isTencentAuthorized;
	}

	/** 人人网是否已经授权 */
	public static boolean isRenrenAuthorized() {
		boolean isRenrenAuthorized = false;
		AchievementData data = getAchiievementData();
		if (data != null) {
			isRenrenAuthorized = data.isRenrenAuthorized();
		}
		return isRenrenAuthorized;
	}

	/** 新浪是否已经授权 */
	public static boolean isSinaAuthorized() {
		boolean isSinaAuthorized = false;
		AchievementData data = getAchiievementData();
		if (data != null) {
			isSinaAuthorized = data.isSinaAuthorized();
		}
		return isSinaAuthorized;
	}

	/** 银行卡是否已经授权 */
	public static boolean isBankCardAuthorized() {
		boolean isBankCardAuthorized = false;
		AchievementData data = getAchiievementData();
		if (data != null) {
			isBankCardAuthorized = data.isBankCardAuthorized();
		}
		return isBankCardAuthorized;
	}

	/** 邮箱是否已经授权 */
	public static boolean isEmailAuthorized() {
		boolean isEmailAuthorized = false;
		AchievementData data = getAchiievementData();
		if (data != null) {
			isEmailAuthorized = data.isEmailAuthorized();
		}
		return isEmailAuthorized;
	}

	/** 学信网是否已经授权 */
	public static boolean isXuexinAuthorized() {
		boolean isXuexinAuthorized = false;
		AchievementData data = getAchiievementData();
		if (data != null) {
			isXuexinAuthorized = data.isXuexinAuthorized();
		}
		return isXuexinAuthorized;
	}

	/** 淘宝是否已经授权 */
	public static boolean isTaobaoAuthorized() {
		boolean isTaobaoAuthorized = false;
		AchievementData data = getAchiievementData();
		if (data != null) {
			isTaobaoAuthorized = data.isTaobaoAuthorized();
		}
		return isTaobaoAuthorized;
	}

}
