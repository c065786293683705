package com.rallevel.alrozo.other.manager;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.gps.GpsRequestParam;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.StringUtil;

/**
 * Stores where the user was at a business step (register, login, borrow...) on the location
 * server. The caller sets business_code, create_time and app; the customer and the last location
 * fix are added here.
 */
public class BIGPSManager {

	public static void uploadGpsStoreLocation(GpsRequestParam param) {
		String custId = AccountManager.getCustomerId();
		param.setCustomer_id(custId);
		// Before the first fix the coordinates are 0 and the names empty.
		param.setLatitude(String.valueOf(AlrozoApp.getLatitude()));
		param.setLongitue(String.valueOf(AlrozoApp.getLongitude()));
		param.setLocation(nonNull(AlrozoApp.getAddress()));
		param.setCity(nonNull(AlrozoApp.getCity()));
		param.setProvince(nonNull(AlrozoApp.getProvince()));
		// Check value over the record's identity: customer, step and time.
		param.setMd5(StringUtil.md5(custId + param.getBusiness_code() + param.getCreate_time()));

		HttpRequest request = AppRequestFactory.createGpsStoreLocationReq(param);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("uploadGpsStoreLocation=" + content);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				Logger.e("uploadGpsStoreLocation onFailure " + error);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
