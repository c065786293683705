/*
 * Uploads the device's push registration ID to the app server in a single request. Only a
 * successful response is acted on, and only by logging it. The other overrides add nothing to the
 * base handler, and nothing is returned or stored, so callers get no confirmation of the upload.
 */
package com.rallevel.alrozo.manager;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 极光推送相关
 */
public class JPushManager {

	/**
	 * 上传极光推送用户Id
	 * @param registrationID
	 */
	public static void uploadJPushRegistId(String registrationID){
		// 上传极光推送ID到server
		HttpRequest httpRequest = AppRequestFactory.createJPushRegistIdReq(registrationID);
		httpRequest.setResponseHandler(new ResponseHandler() {
		 
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.e("uploadJPushRegistId onSuccess:" + content);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
			}

		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
}
