package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.bi.BIActiveEntity;
import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.api.bi.BIRegisterBean;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.utils.DateUtil;

import org.json.JSONObject;

import java.util.Date;

/**
 * User-behaviour statistics (BI) sent to the data-point server. The connection token that the
 * server hands out on connect and the date of the last "active" report are kept in the shared
 * preferences. Failures are only logged: statistics never stop the app.
 */
public class BIManager {

	private static final String PREF_BI_CONNECT_TOKEN = "bi_connect_token";
	private static final String PREF_BI_ACTIVE_DATE = "bi_active_date";

	/**
	 * Event types of BIEntity.type.
	 */
	private static final int TYPE_APP_START = 0;
	private static final int TYPE_APP_FOREGROUND = 1;
	private static final int TYPE_APP_DOWNLOAD = 6;

	public static String getBIConnectToken() {
		return AlrozoApp.getSharedPreference().getString(PREF_BI_CONNECT_TOKEN, "");
	}

	public static void clearBIConnectionToken() {
		AlrozoApp.getInstance().setSharedPreference(PREF_BI_CONNECT_TOKEN, "");
	}

	/**
	 * Opens a BI session at start-up and keeps the token the server returns.
	 */
	public static void biUserConnect(Context context) {
		BIEntity entity = new BIEntity();
		entity.setType(TYPE_APP_START);
		entity.setParent("");
		entity.setStartTime(now());
		entity.setFrom("SplanshActivity");
		fillCommon(entity, context);

		HttpRequest request = AppRequestFactory.createBIConnectReq(entity);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("biUserConnect=" + content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					if ("1".equals(object.optString("successful"))) {
						JSONObject data = object.optJSONObject("data");
						if (data != null && !TextUtils.isEmpty(data.optString("token"))) {
							AlrozoApp.getInstance().setSharedPreference(PREF_BI_CONNECT_TOKEN,
									data.optString("token"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				Logger.e("biUserConnect onFailure " + error);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Reports the first launch after the app was installed.
	 */
	public static void biUserTrigger(Context context) {
		BIEntity entity = new BIEntity();
		entity.setType(TYPE_APP_DOWNLOAD);
		entity.setParent("");
		entity.setStartTime(now());
		entity.setFrom("StartActivity");
		entity.setUrlOrClassName("StartActivity");
		entity.setTitle("引导页");
		entity.setDoWhat("首次启动");
		biUserBehavior(entity, context);
	}

	/**
	 * Reports one event that the caller has described (type, page, title, times...). The device
	 * and user fields are filled in here.
	 */
	public static void biUserBehavior(BIEntity entity, Context context) {
		if (entity == null) {
			return;
		}
		fillCommon(entity, context);
		HttpRequest request = AppRequestFactory.createBIBehaviorReq(entity);
		sendLogged(request, "biUserBehavior");
	}

	/**
	 * Reports the result of a registration. The caller sets mobile, date, time and isFinash.
	 */
	public static void biUserRegister(Context context, BIRegisterBean bean) {
		if (bean == null) {
			return;
		}
		bean.setClient("android");
		bean.setOs("android " + DeviceUtil.getOSVersion());
		// The IMEI where the system gives it out, else the app's device id.
		bean.setImeiIdfa(DeviceUtil.getDeviceId(context));
		bean.setNetType(String.valueOf(getNetType(context)));
		bean.setSource(DeviceUtil.getChannel(context));
		bean.setToken(getUserToken());
		bean.setSessionId(getBIConnectToken());

		HttpRequest request = AppRequestFactory.createBIRegisterReq(bean);
		sendLogged(request, "biUserRegister");
	}

	/**
	 * @return true while today's "active" report has not been sent yet
	 */
	public static boolean isUploadActive() {
		String today = DateUtil.getStringOfDate(new Date());
		return !today.equals(AlrozoApp.getSharedPreference().getString(PREF_BI_ACTIVE_DATE, ""));
	}

	/**
	 * Reports that the signed-in user opened the app today. The date is stored only once the
	 * server has accepted the report, so a failed one is sent again on the next start.
	 */
	public static void biUserActive(Context context, BIActiveEntity activeEntity) {
		BIEntity entity = new BIEntity();
		entity.setType(TYPE_APP_FOREGROUND);
		entity.setParent("");
		entity.setStartTime(now());
		entity.setUrlOrClassName("MainActivity");
		entity.setTitle("主页");
		entity.setDoWhat("用户活跃");
		fillCommon(entity, context);

		HttpRequest request = AppRequestFactory.createBIBehaviorReq(entity);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("biUserActive=" + content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					if ("1".equals(object.optString("successful"))) {
						AlrozoApp.getInstance().setSharedPreference(PREF_BI_ACTIVE_DATE,
								DateUtil.getStringOfDate(new Date()));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				Logger.e("biUserActive onFailure " + error);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * uid is the customer id once signed in, the device id before; token is the login token, or
	 * "alrozo" when there is none.
	 */
	private static void fillCommon(BIEntity entity, Context context) {
		String deviceId = DeviceUtil.getDeviceId(context);
		String custId = AccountManager.getCustomerId();
		entity.setUid(TextUtils.isEmpty(custId) ? deviceId : custId);
		entity.setToken(getUserToken());
		entity.setAppType(0);
		entity.setOsType(0);
		entity.setUserAgent(DeviceUtil.getVersionName(context));
		entity.setHost(deviceId);
		entity.setNetType(getNetType(context));
	}

	private static String getUserToken() {
		String token = AccountManager.getLoginToken();
		return TextUtils.isEmpty(token) ? "alrozo" : token;
	}

	/**
	 * 0 unknown, 1 mobile network, 2 WIFI.
	 */
	private static int getNetType(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	private static String now() {
		return DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT);
	}

	/**
	 * Sends a report whose answer is only logged.
	 */
	private static void sendLogged(HttpRequest request, final String name) {
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee(name + "=" + content);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				Logger.e(name + " onFailure " + error);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
