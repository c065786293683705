/*
 * Reads the bundled city.txt asset as UTF-8 and parses the whole text with fastjson into a Place.
 * Each call reopens and reparses the asset, and nothing is cached.
 */
package com.rallevel.alrozo.other.api.location;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class PlaceJsonUtils {
	
	/**
	 * 获取数据
	 */
	public static Place getPlaceFromJson(Context context){
		Place place=null;
		InputStream is=null;
		BufferedReader bufferedReader=null;
		StringBuilder builder=null;
		try {
			is=context.getResources().getAssets().open("city.txt");
			bufferedReader=new BufferedReader(new InputStreamReader(is, Charset.forName("utf-8")));
			builder=new StringBuilder();
			String str="";
			// readLine strips line endings, so the lines are joined with no separator before
			// parsing.
			while((str=bufferedReader.readLine())!=null){
				builder.append(str);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// builder stays null only when opening the asset failed, and then null is returned. A read
		// failure after opening still leaves the text read so far to be parsed.
		if(builder!=null){
			place=JSON.parseObject(builder.toString(), Place.class);
		}
		return place;
	}

}
