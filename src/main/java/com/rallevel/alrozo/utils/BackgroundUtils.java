package com.rallevel.alrozo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.rallevel.alrozo.AlrozoApp;

import java.util.List;

/**
 * Tells the app when it goes to the background and when it comes back to the foreground, by the
 * broadcasts APP_ENTER_BACKGROUND_BROADCAST and APP_ENTER_FOREGROUND_BROADCAST. The main screen
 * reports its start and stop here.
 */
public class BackgroundUtils {

	public static final String ACTION_ENTER_BACKGROUND = "APP_ENTER_BACKGROUND_BROADCAST";
	public static final String ACTION_ENTER_FOREGROUND = "APP_ENTER_FOREGROUND_BROADCAST";

	private static BackgroundUtils instance;

	private boolean inBackground = false;

	public static synchronized BackgroundUtils getInstance() {
		if (instance == null) {
			instance = new BackgroundUtils();
		}
		return instance;
	}

	/**
	 * Takes the app's state: in front when foreground is true. A change is broadcast, with from
	 * (who saw it) as the extra "from".
	 */
	public void dealAppRunState(String from, boolean foreground) {
		if (foreground == !inBackground) {
			return;
		}
		inBackground = !foreground;
		Intent intent = new Intent(foreground ? ACTION_ENTER_FOREGROUND : ACTION_ENTER_BACKGROUND);
		intent.putExtra("from", from);
		AlrozoApp.getContext().sendBroadcast(intent);
	}

	/**
	 * Checks whether the app is still in front, as when one of its screens stops.
	 */
	public void dealAppRunState() {
		dealAppRunState("", isAppOnForeground());
	}

	private boolean isAppOnForeground() {
		Context context = AlrozoApp.getContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.processName.equals(context.getPackageName())) {
				return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}
}
