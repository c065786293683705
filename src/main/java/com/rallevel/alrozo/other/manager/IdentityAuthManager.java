/*
 * Fetches a user's identity-authentication state and uploads ID card data over HTTP, sharing
 * results through static fields and observers. Callers register a LoadIdentityAuthInfoObserver
 * before calling loadIdentityAuthInfo. A successful reply delivers the state only for Home and
 * Friend entries, while failures deliver a null type with state 8. Each parsed reply also
 * overwrites errorDescription, which byStatusFilter later shows for status 0. uploadIdCardReq
 * keeps its context in a static field for its callbacks and calls its own observer on success.
 */
package com.rallevel.alrozo.other.manager;

import android.app.Activity;
import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.identity.SignCardAuthData;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityAuthManager extends BaseManager {
	public interface LoadIdentityAuthInfoObserver{
		void handle(IdentityEntryType type, int state);
	}

	public interface UserIdentityAuthObserver{
		void handle(boolean isAuthSuccess);
	}
	public interface UserUploadIdObserver{
		void handle();
	}

	public enum IdentityEntryType {
		Home,
        LWallet,
		Friend,
		Mine,
		Identity,
		Other,
        SOCAIL_RED_WALLET
	}
	
	/**
	 * Set by setSignAuthPicData and read back by getSignAuthPicData; nothing else in this class
	 * reads it.
	 */
	private static SignCardAuthData signAuthData = null;	
	/**
	 * There is one observer for the whole process, so a later registration replaces an earlier
	 * one, and null turns callbacks off.
	 */
	static LoadIdentityAuthInfoObserver userAuthInfoObserver;
	/**
	 * Keeps this default message until the first parsed auth-state reply replaces it. The reply
	 * replaces it even with an empty string when it has no errorDescription.
	 */
	static String errorDescription = "实名认证中,请稍等片刻";
	static Context context;
	private static IdentityEntryType curIdentityEntryType = null;


	/**
	 * Maps an auth status to whether the caller should go on. -1 and 2 open the identity auth
	 * screen with type and return true, and 0 toasts errorDescription and returns true. 1 and any
	 * other value return false with no UI.
	 */
	public static boolean byStatusFilter(Context context , int status , String type){
		boolean isContinue = true;
		Logger.ee("status="+status);
		if(status == -1){
			IntentUtils.showIdentityAuthActiivty(context,type);
		}else if(status==1){
			isContinue = false;
		} else if( status == 0){
			ToastUtils.showToast(context, errorDescription);
		}else if(status == 2){
			IntentUtils.showIdentityAuthActiivty(context,type);
		}else {
			isContinue = false;
		}
		return isContinue ;
	}
	
	public static IdentityEntryType getCurIdentityEntryType() {
		return curIdentityEntryType;
	}

	public static SignCardAuthData getSignAuthPicData() {
		return signAuthData;
	}
	public static void loadIdentityAuthInfo(final Activity activity, String custId, final IdentityEntryType type){
		HttpRequest request = AppRequestFactory.createSaveAuthFindState();
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				// Only the Home entry shows a loading dialog, though every reply path below calls
				// closeLoading.
				if(type == IdentityEntryType.Home){
					showLoading("", activity);
				}
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
                Logger.e("IdentityAuthManager info:"+content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					if(object != null){
						String successful = object.optString("successful");
						// This is stored before the success check, so a failing reply changes the
						// message byStatusFilter shows later, just as a succeeding one does.
						errorDescription = object.optString("errorDescription");
						if("1".equals(successful))
						{
							if(object.optJSONObject("data") != null){
								JSONObject data = object.optJSONObject("data");
								// optInt yields 0 when state is missing, and byStatusFilter treats
								// 0 as still in progress.
								int state = data.optInt("state");
								if(type == IdentityEntryType.Home || type == IdentityEntryType.Friend)
								{
									if(userAuthInfoObserver != null)
										userAuthInfoObserver.handle(type, state);
								}
							}
						}else{
							ToastUtils.showToast(activity, errorDescription);
						}
					}else {
						ToastUtils.showToast(activity, activity.getString(R.string.net_not_connected));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showToast(activity, activity.getString(R.string.net_not_connected));
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				// Reports the failure as a null type with state 8, a value that byStatusFilter
				// maps to false.
				if(userAuthInfoObserver != null)
					userAuthInfoObserver.handle(null, 8);
				ToastUtils.showToast(activity, activity.getString(R.string.net_not_connected));
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				if(userAuthInfoObserver != null)
					userAuthInfoObserver.handle(null, 8);
			}
			
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	public static void setCurrentIdentityEntryType(IdentityEntryType type){
		curIdentityEntryType = type;
	}

	public static void setLoadIdentityAuthInfoObserver(LoadIdentityAuthInfoObserver observer){
		userAuthInfoObserver = observer;
	}

	public static void setSignAuthPicData(SignCardAuthData signAuthData) {
		IdentityAuthManager.signAuthData = signAuthData;
	}
	
	public static void uploadIdCardReq(String userId , final Context context, final UserUploadIdObserver observer){
		// Stored statically so the handler's success and failure callbacks can reach it. A second
		// call made before the first reply arrives replaces the context used for both replies.
		IdentityAuthManager.context = context;
		HttpRequest request = AppRequestFactory.createUserIdCardRequest(userId);
		request.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("uploadIdCardReq="+content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					// A reply without successful is ignored. A value of 0, which includes a
					// non-numeric value, refocuses the edit field and toasts the server's message;
					// any other number counts as success.
					if(object.has("successful")){
						if(object.optInt("successful") == 0){
							DialogUtils.setEditTextFoucus();
							ToastUtils.showToast(IdentityAuthManager.context, object.optString("errorDescription"));
						}else{
							if(observer != null)
								observer.handle();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onStart() {
				super.onStart();
				showLoading("", context);
			}
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(IdentityAuthManager.context, IdentityAuthManager.context.getString(R.string.net_not_connected));
			}

		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
