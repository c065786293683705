package com.rallevel.alrozo;

import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.manager.TurnsPictureManager;
import com.rallevel.alrozo.network.HttpEngine;
import com.rallevel.alrozo.other.base.BaseApplication;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * The Application that the manifest names: BaseApplication does the start-up work; this class
 * adds the static accessors that the screens call.
 */
public class AlrozoApp extends BaseApplication {

	public static AlrozoApp getInstance() {
		return (AlrozoApp) instance;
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

	// ---- Members the older generation's screens call.

	/**
	 * The cookies of the older generation's requests, kept for the whole run.
	 */
	private static final CookieStore cookieStore = new BasicCookieStore();

	/**
	 * Whether the quota refresh was sent and its countdown runs; the screens that end it or sign
	 * out clear it.
	 */
	private static boolean hasSend = false;

	/**
	 * The Sina Weibo share API that the main screen registered.
	 */
	private static IWeiboShareAPI weiboShareApi;

	/**
	 * Height of the main screen's visible frame in pixels, taken when the main screen starts.
	 */
	public static int mWinheight;

	/**
	 * The location client of the older generation's screens: they set its options and start it.
	 * Each fix is stored as the app's location, as the start-up locating does.
	 */
	public LocationClient mLocationClient;

	private SlidingMenu slidingMenu;
	private TurnsPictureManager turnsPictureManager;
	private HttpEngine oldHttpEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				new AddressLocationServiceImpl().handle(location);
			}
		});
	}

	/**
	 * The one engine of both generations' requests: the older generation's engine, which submits
	 * the live generation's requests as well.
	 */
	@Override
	public synchronized HttpEngine getHttpEngine() {
		if (oldHttpEngine == null) {
			oldHttpEngine = new HttpEngine();
			oldHttpEngine.setTimeout(apiConfig.getHttpTimeout());
			httpEngine = oldHttpEngine;
		}
		return oldHttpEngine;
	}

	/**
	 * A number kept in the app's preferences under key (a flag of the main page), 0 when none is.
	 */
	public int getSharedPreference(String key) {
		return pref.getInt(key, 0);
	}

	public static CookieStore getCookieStore() {
		return cookieStore;
	}

	/**
	 * The image loader that the start-up set up.
	 */
	public static ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}

	public static boolean isCountDown() {
		return hasSend;
	}

	public static void setHasSend(boolean send) {
		hasSend = send;
	}

	public static void setWeiboShareApi(IWeiboShareAPI api) {
		weiboShareApi = api;
	}

	/**
	 * The main screen's sliding menu, null before the main screen has set it up.
	 */
	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void setSlidingMenu(SlidingMenu menu) {
		slidingMenu = menu;
	}

	/**
	 * The carousel pictures of the red pager, one manager for the whole run.
	 */
	public synchronized TurnsPictureManager getTurnsPictureManager() {
		if (turnsPictureManager == null) {
			turnsPictureManager = new TurnsPictureManager();
		}
		return turnsPictureManager;
	}
}
