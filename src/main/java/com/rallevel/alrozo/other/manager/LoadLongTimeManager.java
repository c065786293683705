/*
 * Starts and stops LoadLongTimeService with an explicit intent. Any exception from either call is
 * printed and swallowed, so the caller never sees it fail.
 */
package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.content.Intent;

import com.rallevel.alrozo.other.service.LoadLongTimeService;

public class LoadLongTimeManager {
	public static void startService(Context context){
		try {
			Intent intent = new Intent();
			intent.setClass(context, LoadLongTimeService.class);
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void stopService(Context context){
		try {
			Intent intent = new Intent();
			intent.setClass(context, LoadLongTimeService.class);
			context.stopService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
