package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.location.LocationRequest;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoObserver.LocationObserver;

import org.json.JSONObject;

/**
 * Reports the user's location to the server.
 */
public class WELocationManager {

	/**
	 * Reports a location fix for the signed-in customer.
	 */
	public static void locationCurrent(BDLocation location, Context context) {
		if (location == null) {
			return;
		}
		LocationRequest request = new LocationRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setLatitude(String.valueOf(location.getLatitude()));
		request.setLongitude(String.valueOf(location.getLongitude()));
		request.setLocaiton(nonNull(location.getAddrStr()));
		request.setProvince(nonNull(location.getProvince()));
		request.setCity(nonNull(location.getCity()));
		request.setSource("0");
		uploadLocationInfo(request, context, null);
	}

	/**
	 * @param observer told whether the server took the location; may be null
	 */
	public static void uploadLocationInfo(LocationRequest request, Context context, final LocationObserver observer) {
		if (TextUtils.isEmpty(request.getCUSTOMER_ID())) {
			request.setCUSTOMER_ID(AccountManager.getCustomerId());
		}
		HttpRequest httpRequest = AppRequestFactory.createUploadLocationInfoReq(request);
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("createUploadLocationInfoReq success : " + content);
				boolean ok = false;
				try {
					ok = "1".equals(new JSONObject(String.valueOf(content)).optString("successful"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (observer != null) {
					observer.handle(ok);
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				if (observer != null) {
					observer.handle(false);
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
