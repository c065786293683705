package com.rallevel.alrozo.other.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.ChannelUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

/**
 * Device and app facts: screen size, app version, channel, device ids and addresses.
 */
public class DeviceUtil {

	/**
	 * Kind of a point on the credit score history: the score was created, went up, went down, or
	 * it is the latest one.
	 */
	public enum CREDIT_TYPE {
		start, plus, minus, end
	}

	/**
	 * Preference key of the id made up for a device that reports neither IMEI nor ANDROID_ID.
	 */
	private static final String PREF_DEVICE_UUID = "device_uuid";

	private static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * Screen width in pixels.
	 */
	public static int getScreenWidth(Context context) {
		return getDisplayMetrics(context).widthPixels;
	}

	/**
	 * Screen height in pixels.
	 */
	public static int getScreenHeigth(Context context) {
		return getDisplayMetrics(context).heightPixels;
	}

	/**
	 * Pixels per dp, e.g. 3.0 on a 480 dpi screen.
	 */
	public static float getScreenDensity(Context context) {
		return getDisplayMetrics(context).density;
	}

	/**
	 * Screen size as "width*height" in pixels, e.g. "1080*1920".
	 */
	public static String getResolution(Context context) {
		DisplayMetrics dm = getDisplayMetrics(context);
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The manifest's versionName, "" when it cannot be read.
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	/**
	 * The manifest's versionCode, 0 when it cannot be read.
	 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * The version the client reports to the server: the versionName.
	 */
	public static String getClientVersion(Context context) {
		return getVersionName(context);
	}

	/**
	 * The app as the location uploads name it: package name and versionName, e.g.
	 * "com.rallevel.alrozo_2.1.0".
	 */
	public static String getAppInfo(Context context) {
		return context.getPackageName() + "_" + getVersionName(context);
	}

	/**
	 * The channel number from the manifest's CHANNEL_NUM meta-data.
	 */
	public static String getChannel(Context context) {
		return ChannelUtil.getChannel(context);
	}

	/**
	 * Android version, e.g. "9".
	 */
	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The IMEI where the system gives it out; otherwise ANDROID_ID; otherwise an id made up once
	 * and kept in the preferences, so the same device always sends the same id.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				deviceId = tm.getDeviceId();
			}
		} catch (Exception e) {
			// Without the phone state permission (always so from Android 10 on) there is no IMEI.
		}
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getAndroidId(context);
		}
		if (TextUtils.isEmpty(deviceId)) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			deviceId = pref.getString(PREF_DEVICE_UUID, "");
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = UUID.randomUUID().toString().replace("-", "");
				pref.edit().putString(PREF_DEVICE_UUID, deviceId).commit();
			}
		}
		return deviceId;
	}

	/**
	 * The id the analytics SDK (TalkingData) knows this device by. Its stand-in keeps no id of its
	 * own, so this is the device id of getDeviceId.
	 */
	public static String getTalkingDataDeviceId(Context context) {
		return getDeviceId(context);
	}

	/**
	 * The Wi-Fi MAC address as the system reports it ("02:00:00:00:00:00" on newer systems).
	 */
	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			return info == null ? "" : info.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The device's own IPv4 address (Wi-Fi or mobile), "" without a network.
	 */
	public static String getDeviceIp(Context context) {
		String ip = getLocalIpAddress();
		return ip == null ? "" : ip;
	}

	/**
	 * Looks up the device's network IP and hands it to the net-IP observers through AlrozoAgent:
	 * (ip, true) when the device has an address, (null, false) otherwise. Runs on the caller's
	 * thread.
	 */
	public static void reqMobileNetworkIp() {
		String ip = getLocalIpAddress();
		AlrozoAgent.getAlrozoAgent().notifyNetIpObserver(ip, !TextUtils.isEmpty(ip));
	}

	/**
	 * First IPv4 address of an interface that is up and not the loopback, null when there is none.
	 */
	private static String getLocalIpAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				if (!ni.isUp() || ni.isLoopback()) {
					continue;
				}
				Enumeration<InetAddress> addresses = ni.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
