/*
 * Uploads the push registration id to the server once per customer and records success in the
 * app's common cache. uploadJpushRegisId reads the flag and the stored regId on a new thread, then
 * uploadJPushRegistId sends the request. A failed request leaves the flag unset, so a later call
 * tries again.
 */
package com.rallevel.alrozo.other.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;

public class JPushManager {
	public static String isUploadJpushId = "isUploadJpushId";
	
	/**
	 * Reads the flag under the currently logged-in customer id, and any non-empty value counts as
	 * uploaded.
	 */
	public static boolean isUploadJpushRegistId(){
		String s = AlrozoDbManager.getInstance().getCommonCache(isUploadJpushId, AccountManager.getCustomerId(), isUploadJpushId);
		return !TextUtils.isEmpty(s);
	}
	
	public interface PushReceiverObserver{
		public abstract void handle();
	}
	
	public static void uploadJpushRegisId(final String custId){
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean isUploadRegistId = isUploadJpushRegistId();
				SharedPreferences instance = AlrozoApp.getSharedPreference();
				// An empty default means no registration id has been saved yet, and that skips the
				// upload.
				String registrationID = instance.getString("regId", "");
				if(!isUploadRegistId && !TextUtils.isEmpty(custId) && !TextUtils.isEmpty(registrationID)){
					uploadJPushRegistId(registrationID, custId);
				}
			}
		}).start();
	}
	
	public static void uploadJPushRegistId(final String registrationID, final String custId){
		Logger.ee("registrationID="+registrationID+"\ncustId="+custId);
		if(!TextUtils.isEmpty(registrationID) && !TextUtils.isEmpty(custId))
		{
			HttpRequest request = AppRequestFactory.createJPushRegistIdReq(registrationID);
			request.setResponseHandler(new ResponseHandler() {
				
				@Override
				public void onStart() {
					super.onStart();
				}
				
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					Logger.e("uploadJPushRegistId onSuccess:"+content);
					
					// isUploadJpushRegistId only checks whether this value is empty. It is stored
					// under the custId passed in.
					AlrozoDbManager.getInstance().replaceCache(isUploadJpushId, custId, isUploadJpushId, "hava");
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
			request.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
}
