package com.rallevel.alrozo.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.observer.AlrozoAgent;

/**
 * Device and app facts for the older generation's requests. Most hand on to the live
 * generation's DeviceUtil; the network IP goes to the older generation's observers.
 */
public class DeviceUtil {

	/**
	 * The version the client reports to the server: the manifest's versionName.
	 */
	public static String getClientVersion(Context context) {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getClientVersion(context);
	}

	/**
	 * The app version sent with a password reset: the versionName, as getClientVersion.
	 */
	public static String getVersionNo(Context context) {
		return getClientVersion(context);
	}

	/**
	 * The channel number from the manifest's CHANNEL_NUM meta-data.
	 */
	public static String getChannel(Context context) {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getChannel(context);
	}

	/**
	 * Android version, e.g. "9".
	 */
	public static String getOSVersion() {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getOSVersion();
	}

	/**
	 * Screen size as "width*height" in pixels.
	 */
	public static String getResolution(Context context) {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getResolution(context);
	}

	public static String getAndroidId(Context context) {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getAndroidId(context);
	}

	/**
	 * The IMEI, else ANDROID_ID, else an id made up once and kept.
	 */
	public static String getDeviceId(Context context) {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getDeviceId(context);
	}

	/**
	 * The IMEI alone, "" where the system does not give it out.
	 */
	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm == null ? null : tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			// Without the phone state permission (always so from Android 10 on) there is none.
			return "";
		}
	}

	/**
	 * The Wi-Fi MAC address as the system reports it.
	 */
	public static String getMacAddress(Context context) {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getMacAddress(context);
	}

	public static String getAndroidMacAddress(Context context) {
		return getMacAddress(context);
	}

	/**
	 * The device's own IPv4 address, "" without a network.
	 */
	public static String getDeviceIp(Context context) {
		return com.rallevel.alrozo.other.utils.DeviceUtil.getDeviceIp(context);
	}

	/**
	 * The id the analytics service knows the device by. The analytics stand-in keeps no id of
	 * its own, so it is the device id.
	 */
	public static String getTalkingDataDeviceId(Context context) {
		return getDeviceId(context);
	}

	/**
	 * True when a SIM card is in and ready, so a text message can be sent.
	 */
	public static boolean isSIMCard(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * Looks up the device's network IP on a worker thread and hands it to the older generation's
	 * net-IP observers: (ip, true) when the device has an address, (ip or "", false) otherwise.
	 */
	public static void reqMobileNetworkIp() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String ip = getDeviceIp(AlrozoApp.getContext());
				AlrozoAgent.getAlrozoAgent().notifyNetIpObserver(ip, !TextUtils.isEmpty(ip));
			}
		}).start();
	}
}
