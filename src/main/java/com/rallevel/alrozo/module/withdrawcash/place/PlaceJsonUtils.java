/*
 * Same asset-reading routine as the bank loader, but it reads city.txt and parses it into a Place
 * object.
 */
package com.rallevel.alrozo.module.withdrawcash.place;

import com.alibaba.fastjson.JSON;
import com.rallevel.alrozo.other.api.location.Place;
import com.rallevel.alrozo.service.common.utils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class PlaceJsonUtils {
	public static Place getPlaceFromJson() {
		InputStream is = null;
		StringBuilder builder = null;
		try {
			is = UIUtils.getResources().getAssets().open("city.txt");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					Charset.forName("utf-8")));

			builder = new StringBuilder();
			String s = null;
			// Line breaks are dropped while joining, which JSON parsing tolerates between tokens.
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
		if (builder != null) {
			String jsonStr = builder.toString();

			return JSON.parseObject(jsonStr, Place.class);
		}
		return null;
	}
}
