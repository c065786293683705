package com.rallevel.alrozo;

import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.rallevel.alrozo.other.base.BaseApplication;

/**
 * The Application that the manifest names: BaseApplication does the start-up work; this class
 * adds the static accessors that the screens call.
 */
public class AlrozoApp extends BaseApplication {

	public static AlrozoApp getInstance() {
		return (AlrozoApp) instance;
	}

	public static AlrozoApp getInstance_2() {
		return getInstance();
	}

	public static AlrozoApp getAppInstance() {
		return getInstance();
	}

	public static SharedPreferences getSharedPreference() {
		return pref;
	}

	public void setSharedPreference(String key, String value) {
		pref.edit().putString(key, value).commit();
	}

	public static BDLocation getLoction() {
		return location;
	}

	public static String getCurrentLocationInfo() {
		return currentLocationInfo;
	}

	public static void setCurrentLocationInfo(String info) {
		currentLocationInfo = info;
	}

	public static String getAddress() {
		return address;
	}

	public static String getCity() {
		return city;
	}

	public static void setCity(String value) {
		city = value;
	}

	public static String getProvince() {
		return province;
	}

	public static void setProvince(String value) {
		province = value;
	}

	public static double getLatitude() {
		return latitude;
	}

	public static double getLongitude() {
		return longitude;
	}

	public static String getAndroidDeviceNetIp() {
		return androidDeviceNetIp;
	}

	public static void setAndroidDeviceNetIp(String ip) {
		androidDeviceNetIp = ip;
	}

	public static void setisOnResume(boolean onResume) {
		_isOnResume = onResume;
	}

	public static boolean getIsOnResume() {
		return _isOnResume;
	}

	public static void runOnMainThread(Runnable runnable) {
		handler.post(runnable);
	}
}
