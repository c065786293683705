/*
 * Base application that, on creation, sets up shared statics (instance, context, preferences, API
 * config) and then the HTTP engine, image loader, push, analytics, crash reporting and location
 * tracking. It also keeps a global stack of weak activity references with the newest at index 0;
 * activities update it through pushStack and popStack, and getCurrentActivity,
 * getActivityAtStackIndex and the clearStack methods read it. Location fixes arrive through
 * AddressLocationServiceImpl, which copies them into static fields, and the device's network IP
 * arrives through NetIpObserverImpl. Static helpers that read apiConfig or instance work only
 * after onCreate has set them.
 */
package com.rallevel.alrozo.other.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AddressLocationManager;
import com.rallevel.alrozo.other.network.HttpEngine;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.utils.ChannelUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import net.alrozo.sdk.contact.ContactConfig;
import net.alrozo.sdk.contact.AlrozoApplication;
import net.alrozo.sdk.taobao.AlrozoManager;

public abstract class BaseApplication extends AlrozoApplication {

	public static BDLocation location;
	private StringBuilder gpsResult;
	protected HttpEngine httpEngine;
	protected Logger logger = new Logger(BaseApplication.class.getName());
	public boolean isLocation = false;;
	protected static BaseApplication instance;
	protected static Context context;
	protected static SharedPreferences pref;
	protected static ApiConfig apiConfig;
	protected static double latitude;
	protected static double longitude;
	protected static String address;
	protected static String androidDeviceNetIp;
	public static String province = "";
	protected static String city = "";
	protected static String street = "";
	protected static String distinct = "";
	protected static String currentLocationInfo;
	public final static boolean DEVELOPER_MODE = false;

	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class.
	 */
	protected static Handler handler = new Handler();
	

	/**
	 * Weak references let finished activities be collected without an explicit pop; entries whose
	 * referent is gone are pruned lazily by removeEmptyStack.
	 */
	private static List<WeakReference<Activity>> sGlobalActivityStack = new LinkedList<WeakReference<Activity>>();

	/**
	 * Finishes every activity still alive, then empties the list, including the entries that were
	 * already cleared.
	 */
	public static void clearStack() {
		for (WeakReference<Activity> weakReference : sGlobalActivityStack) {
			if(weakReference.get()!=null){
				weakReference.get().finish();
			}
		}
		sGlobalActivityStack.clear();
	}
	
	/**
	 * Finishes each live activity from top (index 0) to bottom, then empties the list.
	 */
	public static void clearStack(boolean includRoot) {
		for (int i=0;i<sGlobalActivityStack.size();i++) {
			if(sGlobalActivityStack.get(i).get()!=null){
					sGlobalActivityStack.get(i).get().finish();
				if(sGlobalActivityStack.size()-1==i){
					break;
				}
			}
			
		}
		sGlobalActivityStack.clear();
	}

	/**
	 * Pruning first makes the index count only live activities; for example [A, cleared, B]
	 * becomes [A, B], so index 1 returns B and index 2 returns null.
	 */
	public static Activity getActivityAtStackIndex(int index) {
		removeEmptyStack();
		if (sGlobalActivityStack.size() <= index) {
			return null;
		}
		return sGlobalActivityStack.get(index).get();
	}

	public static ApiConfig getApiConfig() {
		return apiConfig;
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * Returns the most recently pushed activity that is still alive, or null when none is.
	 */
	public static Context getCurrentActivity() {
		removeEmptyStack();
		if (sGlobalActivityStack.size() > 0) {
			return sGlobalActivityStack.get(0).get();
		}
		return null;
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	/**
	 * Needs apiConfig, so it must run after apiConfig is created in onCreate.
	 */
	private void initHttpEngine() {
		httpEngine = new HttpEngine();
		httpEngine.setTimeout(apiConfig.getHttpTimeout());
	}

	public static void initImageLoader(Context context) {

		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		// NORM_PRIORITY is 5, so loader threads run at priority 3, below normal work.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
		// LIFO loads the most recently requested images first, which favours what was just
		// scrolled into view.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		ImageLoader.getInstance().init(config.build());
	}

	public static boolean _isOnResume = true;

	/**
	 * Reads both instance and apiConfig, so it works only after onCreate has assigned them; the
	 * flag is passed straight through as the third argument.
	 */
	public static void isStartCrashReportService(boolean isStart) {
		CrashReport.initCrashReport(instance, apiConfig.getCrashAppId(), isStart);

	}

	/**
	 * Removes the top entry only when it is act; if act sits lower, it stays in the list and only
	 * cleared references are dropped.
	 */
	public static void popStack(Activity act) {
		if (sGlobalActivityStack.size() > 0) {
			if (sGlobalActivityStack.get(0).get() == act) {
				sGlobalActivityStack.remove(0);
			} else {
				removeEmptyStack();
			}
		}
	}

	/**
	 * Any existing entry for act is removed first, so an activity appears at most once and moves
	 * to the top. The break straight after the removal ends the loop before the iterator sees the
	 * changed list.
	 */
	public static void pushStack(Activity act) {
		for (WeakReference<Activity> activity : sGlobalActivityStack) {
			if (activity.get() == act) {
				sGlobalActivityStack.remove(activity);
				break;
			}
		}
		sGlobalActivityStack.add(0, new WeakReference<Activity>(act));
	}

	/**
	 * The i-- after a removal rechecks the element that shifted into slot i; with [A, cleared,
	 * cleared] both cleared slots at index 1 are removed.
	 */
	private static void removeEmptyStack() {
		for (int i = 0; i < sGlobalActivityStack.size(); i++) {
			if (sGlobalActivityStack.get(i).get() == null) {
				sGlobalActivityStack.remove(i);
				i--;
			}
		}
	}

	public HttpEngine getHttpEngine() {
		return httpEngine;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		AlrozoManager.setHasLog(false); // 我方日志关

		// TD设置
		TCAgent.onEvent(this, "App启动", "App启动");
		
		// Set early, so that code run by the later initialisers can reach the application through
		// getInstance.
		instance = this;
		ContactConfig.setEnabled(false);
		// 初始化极光推送
		JPushInterface.init(this);
		// 初始化缓存
		SDCardUtils.initPath(this);
		// 初始化全局存储工具
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		context = this.getApplicationContext();
		// Must come before initHttpEngine and isStartCrashReportService, which both read
		// apiConfig.
		apiConfig = new ApiConfig(context);
		// 初始化HttpEngine
		initHttpEngine();

		// 初始化 TD
		TCAgent.init(getApplicationContext());

		// 初始化ImageLoader
		initImageLoader(getApplicationContext());

		// 对Application和网络ip的监听
		AlrozoAgent.getAlrozoAgent().addLoginStateObservers(null);
		// netIpObserverImpl is an instance field initialised during construction, so it is already
		// non-null when onCreate runs.
		AlrozoAgent.getAlrozoAgent().addNetIpObserver(netIpObserverImpl);

		DeviceUtil.reqMobileNetworkIp();
		
		// Location results reach AddressLocationServiceImpl, which fills the static location
		// fields below.
		AddressLocationManager.start(this, new AddressLocationServiceImpl());
		try {
			DeviceUtil.reqMobileNetworkIp();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 异常捕获
		isStartCrashReportService(true);

		TCAgent.LOG_ON=true;

		String channel = ChannelUtil.getChannel(this);
	
		TCAgent.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", channel);
		TCAgent.setReportUncaughtExceptions(true);

	}

	/**
	 * Keeps a back-reference to this application.
	 */
	private NetIpObserverImpl netIpObserverImpl = new NetIpObserverImpl(this);
	
	/**
	 * Returns false by default; subclasses may override it.
	 */
	public boolean showRootActivity(Activity activity) {
		return false;
	}

	public interface AddressLocationService {

		public void handle(BDLocation location);

	}

	/**
	 * A null location is ignored and tracking keeps running; the first non-null fix overwrites
	 * every static location field and then stops the manager.
	 */
	public static class AddressLocationServiceImpl implements AddressLocationService {

		@Override
		public void handle(BDLocation location) {

			if (location != null) {

				BaseApplication.location = location;
				BaseApplication.latitude = location.getLatitude();
				BaseApplication.longitude = location.getLongitude();
				BaseApplication.address = location.getAddrStr();
				BaseApplication.province = location.getProvince();
				BaseApplication.city = location.getCity();
				BaseApplication.street = location.getStreet();
				BaseApplication.distinct = location.getDistrict();
				// currentLocationInfo mirrors the full address string of the latest fix.
				BaseApplication.currentLocationInfo = BaseApplication.address;

				AddressLocationManager.stop();

				Logger.d("adressinfo", "latitude: " + BaseApplication.latitude
						+ ",longitude: " + BaseApplication.longitude + ", address: "
						+ BaseApplication.address);
			}

		}
	}
	
}
