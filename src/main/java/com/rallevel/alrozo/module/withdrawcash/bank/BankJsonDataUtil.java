/*
 * Loads the bank list bundled in the app's assets file bank.txt and parses it with fastjson into a
 * BankData object.
 */
package com.rallevel.alrozo.module.withdrawcash.bank;

import com.alibaba.fastjson.JSON;
import com.rallevel.alrozo.service.common.utils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class BankJsonDataUtil {
	/**
	 * 从assets里的bank.txt读取银行数据
	 */
	public static BankData getBankFromJson() {
		InputStream is = null;
		StringBuilder builder = null;
		try {
			is = UIUtils.getResources().getAssets().open("bank.txt");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					Charset.forName("utf-8")));

			builder = new StringBuilder();
			String s = null;
			// Lines are appended without separators, so the JSON is parsed as one joined string.
			while ((s = reader.readLine()) != null) {
				builder.append(s);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// builder stays null only when opening the asset fails, and null is then returned. A read
		// error after opening still parses whatever text was collected.
		if (builder != null) {
			String jsonStr = builder.toString();
			return JSON.parseObject(jsonStr, BankData.class);
		}

		return null;
	}
}
