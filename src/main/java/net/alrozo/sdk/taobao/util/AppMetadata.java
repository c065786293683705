package net.alrozo.sdk.taobao.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Reads the SDK settings from the &lt;meta-data&gt; of the &lt;application&gt; in AndroidManifest.xml.
 */
public final class AppMetadata {
	private static final String META_SOURCE = "WECASH_SOURCE";
	private static final String META_SIGN_KEY = "WECASH_SIGNKEY";

	private AppMetadata() {
	}

	/**
	 * The merchant source code (WECASH_SOURCE).
	 */
	public static String getSource(Activity activity) throws NameNotFoundException {
		return getMetaData(activity, META_SOURCE);
	}

	/**
	 * The merchant sign key (WECASH_SIGNKEY).
	 */
	public static String getSignKey(Activity activity) throws NameNotFoundException {
		return getMetaData(activity, META_SIGN_KEY);
	}

	/**
	 * A value that is not set throws (NullPointerException), which the caller reports as a
	 * missing setting. The value is read as an Object because aapt stores a number-like
	 * value as an Integer.
	 */
	private static String getMetaData(Activity activity, String name) throws NameNotFoundException {
		ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
				PackageManager.GET_META_DATA);
		return appInfo.metaData.get(name).toString();
	}
}
