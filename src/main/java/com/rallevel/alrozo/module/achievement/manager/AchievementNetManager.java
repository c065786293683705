/*
 * Sends bind requests to the server for Tencent, Renren and Sina accounts and for a bank card, and
 * reports the outcome to an observer supplied by the caller. Each method first checks
 * connectivity, showing a toast and returning if offline. It then validates its inputs, builds a
 * request through AppRequestFactory and starts it on the app's HTTP engine. Each response handler
 * shows a loading dialog in onStart and closes it in its completion callbacks. One static
 * LoadingUtils holds the dialog for all four methods.
 */
package com.rallevel.alrozo.module.achievement.manager;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.SinaAuthRequest;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.model.common.message.RenrenAuthRequest;
import com.rallevel.alrozo.model.common.message.TencentAuthRequest;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.module.achievement.renren.RenrenAuthInfo;
import com.rallevel.alrozo.module.achievement.tencent.bean.TencentAuthInfo;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementNetManager {
	
	/**
	 * All request methods share this field, and showLoading overwrites it, so when two requests
	 * overlap only the most recent dialog is held here and closed.
	 */
	private static LoadingUtils loadingUtils = null;
	
	public static void createTencentRequest(final Context context, String CUSTOMER_ID, final AlrozoObserver.UserBindTencentActionObserver userBindTencentActionObserver) {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		// Tencent credentials come from AuthManager's stored auth info, not from the caller.
		TencentAuthInfo tencentAuthInfo = AuthManager.getTencentAuthInfo();
		String tencentOpenid = tencentAuthInfo.getTencentOpenId();
		String tencentAccessToken = tencentAuthInfo.getTencentAccessToken();
		String tencentUid = tencentAuthInfo.getTencentUid();
		// Any missing value ends the call before a request is made and reports false to the
		// observer; closeLoading here copes with no dialog being open.
		if (TextUtils.isEmpty(CUSTOMER_ID) || tencentAuthInfo == null || TextUtils.isEmpty(tencentOpenid) || TextUtils.isEmpty(tencentAccessToken) || TextUtils.isEmpty(tencentUid)) {
			closeLoading();
			if (userBindTencentActionObserver != null) {
				userBindTencentActionObserver.handle(false);
			}
			return;
		}
		
		TencentAuthRequest req = new TencentAuthRequest();
		req.setCUSTEMOER_ID(CUSTOMER_ID);
		req.setTencentToken(tencentAccessToken);
		req.setTencentOpenId(tencentOpenid);
		req.setTencentUid(tencentUid);
		
		HttpRequest httpRequest = AppRequestFactory.createTencentBindRequest(req);
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading(context);
			}
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				String result = String.valueOf(content);
				Logger.e("bindTencentAction result ="+result);
				JSONObject jsonResult;
				try {
					jsonResult = new JSONObject(result);
					// optInt returns 0 when the key is absent, so a missing flag counts as
					// failure.
					int successful = jsonResult.optInt("successful");
					String type = jsonResult.optString("type");
					// Success needs a nonzero flag and a type other than TX_AUTHED. For example,
					// successful 1 with any other type reports true, while successful 0 or the
					// TX_AUTHED type shows the server's errorDescription in a dialog without
					// calling the observer.
					if (successful != 0 && !AchievementActivity.AuthType.TX_AUTHED.getAuthType().equals(type)) {
						if (userBindTencentActionObserver != null) {
							// The stored Tencent auth info is cleared only when an observer was
							// supplied, because both steps sit inside the null check.
							AuthManager.saveTencentAuthInfo("");
							userBindTencentActionObserver.handle(true);
						}
					} else {
						String errorDescription = jsonResult.optString("errorDescription");
						DialogUtils.showOneBtnDialog(errorDescription, "确定",null, context);
					}
				} catch (JSONException e) {
					// A body that is not valid JSON is only printed; the dialog is already closed,
					// but the observer gets no callback.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				if (userBindTencentActionObserver != null) {
					userBindTencentActionObserver.handle(false);
				}
			}
			
			@Override
			public void onBadConnected() {
				// A bad connection closes the dialog without notifying the observer.
				super.onBadConnected();
				closeLoading();
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	/**
	 * Replaces the shared field with a new dialog bound to the given context.
	 */
	private static void showLoading(Context context) {
		loadingUtils = new LoadingUtils(context);
		loadingUtils.showProgress("");
	}
	
	private static void closeLoading() {
		try {
			// If no dialog was shown, loadingUtils is null and the resulting NullPointerException
			// is caught and printed, so callers may call this unconditionally. Setting the field
			// to null afterwards sends a second call down the same path.
			loadingUtils.closeProgress();
			loadingUtils = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void createRenrenRequest(final Context context,String customerid, final AlrozoObserver.UserBindRenrenActionObserver userBindRenrenActionObserverImpl) {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		
		RenrenAuthInfo renrenAuthInfo = AuthManager.getRenrenAuthInfo();
		// Renren credentials come from AuthManager. Unlike the Tencent path, a failed check below
		// returns silently, with no observer callback and no closeLoading.
		String renrenToken = renrenAuthInfo.getRenrenAccessToken();
		String renrentUid = renrenAuthInfo.getRenrenUid();
		
		if (TextUtils.isEmpty(customerid)||renrenAuthInfo == null || TextUtils.isEmpty(renrenToken) || TextUtils.isEmpty(renrentUid)) {
			return;
		}
		RenrenAuthRequest req = new RenrenAuthRequest();
		req.setCUSTEMOER_ID(customerid);
		req.setRenrenToken(renrenToken);
		req.setRenrenUid(renrentUid);
		
		HttpRequest httpRequest = AppRequestFactory.createRenrenBindRequest(req);
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading(context);
			}
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				String result = String.valueOf(content);
				Logger.e("bindRenrenAction result ="+result);
				JSONObject jsonResult;
				try {
					jsonResult = new JSONObject(result);
					int successful = jsonResult.optInt("successful");
					String type = jsonResult.optString("type");
					// Same rule as Tencent, with RR_AUTHED as the rejected type.
					if (successful != 0 && !AchievementActivity.AuthType.RR_AUTHED.getAuthType().equals(type)) {
						System.out.println("onSuccess=" + content);
						if (userBindRenrenActionObserverImpl != null) {
							AuthManager.saveRenrenAuthInfo("");
							userBindRenrenActionObserverImpl.handle(true);
						}
					} else {
						String errorDescription = jsonResult.optString("errorDescription");
						DialogUtils.showOneBtnDialog(errorDescription, "确定",null, context);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				// Renren failures are reported by toast only; the observer is not told.
				ToastUtils.showToast(context, "绑定失败");
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				// Unlike the Tencent and Sina handlers, a bad connection here also shows a toast.
				ToastUtils.showToast(context, context.getString(R.string.net_not_connected));
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	public static void createSinaRequest(final Context context,String customerid,String sinaUid,String sinaToken, final AlrozoObserver.UserBindSinaActionObserver userBindSinaActionObserver) {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		// Sina credentials are passed in by the caller instead of being read from AuthManager.
		String token = sinaToken;
		String uid = sinaUid;
		if (TextUtils.isEmpty(customerid) || TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
			closeLoading();
			if (userBindSinaActionObserver != null) {
				userBindSinaActionObserver.handle(false);
			}
			return;
		}
		SinaAuthRequest req = new SinaAuthRequest();
		req .setCUSTOMER_ID(customerid);
		req.setSinaToken(token);
		req.setSinaUid(uid);

		HttpRequest httpRequest = AppRequestFactory.createSinaBindRequest(req);
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading(context);
			}
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				String result = String.valueOf(content);
				Logger.e("bindSinaAction result ="+result);
				JSONObject jsonResult;
				try {
					jsonResult = new JSONObject(result);
					int successful = jsonResult.optInt("successful");
					String type = jsonResult.optString("type");
					// Same rule as the other platforms, with XL_AUTHED as the rejected type; on
					// success the stored Sina auth info is cleared before the observer hears true.
					if (successful != 0 && !AchievementActivity.AuthType.XL_AUTHED.getAuthType().equals(type)) {
						if (userBindSinaActionObserver != null) {
							AuthManager.saveSinaAuthInfo("");
							userBindSinaActionObserver.handle(true);
						}
					} else {
						String errorDescription = jsonResult.optString("errorDescription");
						DialogUtils.showOneBtnDialog(errorDescription, "确定",null, context);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				if (userBindSinaActionObserver != null) {
					userBindSinaActionObserver.handle(false);
				}
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	
	/**
	 * 银行卡认证
	 * @param context 
	 * @param customerId 客户ID
	 * @param bankCardNo 银行卡号
	 * @param userBindBankCardActionObserver 银行卡观察者
	 */
	public static void createBankCardAuthRequest(final Context context,String customerId,
			String bankCardNo,final AlrozoObserver.UserBindBankCardActionObserver userBindBankCardActionObserver) {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		
		// Only customerId is checked before the request, and an empty id returns with no callback.
		if(TextUtils.isEmpty(customerId))
			return;
		
		HttpRequest request = AppRequestFactory.createBankCardAuthBindRequest(customerId, bankCardNo);
		request.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				try {
					JSONObject resultJson = new JSONObject(String.valueOf(content));
					// Bank card success is stricter than the social bindings: the flag must be
					// present and equal exactly 1. A value of 2 reports false here, though it
					// would count as success for Tencent, Renren or Sina.
					if(resultJson.has("successful")
							&& resultJson.optInt("successful") == 1){
						if(userBindBankCardActionObserver != null)
							userBindBankCardActionObserver.handle(true);
					}else{
						if(userBindBankCardActionObserver != null)
							userBindBankCardActionObserver.handle(false);
						// On rejection the observer hears false and a toast is also shown.
						ToastUtils.showToast(context, "该银行卡不活跃哦,请换一张再来吧");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Unlike the social bindings, malformed JSON is reported to the observer as
					// false.
					if(userBindBankCardActionObserver != null)
						userBindBankCardActionObserver.handle(false);
				}
			}
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading(context);
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				if(userBindBankCardActionObserver != null)
					userBindBankCardActionObserver.handle(false);
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
