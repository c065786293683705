package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.register.RegisterRequestBean;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserRegisterObserver;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Registers a new account by phone number, SMS code and password. The progress is reported to
 * the one observer set with setRegisterObserver as START, then SUCCESS or FAIL.
 */
public class RegisterManager {

	public enum RegisterStateType {
		START, SUCCESS, FAIL
	}

	private static UserRegisterObserver registerObserver;

	public static void setRegisterObserver(UserRegisterObserver observer) {
		registerObserver = observer;
	}

	/**
	 * The caller fills phone, code, password and, when known, the invite code and the IP; the
	 * device fields are added here. On success the new customer id is stored as the signed-in
	 * customer (the login token comes in the answer's "token" header, which ResponseHandler keeps).
	 */
	public static void registerReq(RegisterRequestBean bean, final Context context) {
		bean.setAppVersion(DeviceUtil.getVersionName(context));
		bean.setDeviceId(DeviceUtil.getDeviceId(context));
		bean.setMac(DeviceUtil.getMacAddress(context));
		bean.setIosAndroidId(DeviceUtil.getAndroidId(context));
		// The push (JPush) registration id, which JPushReceiver keeps as "regId".
		bean.setTalkingDeviceId(AlrozoApp.getSharedPreference().getString("regId", ""));
		bean.setAdpromoteFrom(DeviceUtil.getChannel(context));

		HttpRequest request = AppRequestFactory.createRegisterRequest(bean);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				notifyState(RegisterStateType.START);
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("registerReq=" + content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					String custId = object.optString("custId");
					if ("1".equals(object.optString("successful")) && !TextUtils.isEmpty(custId)) {
						AccountManager.setCustomerId(custId);
						AlrozoApp.getInstance().setSharedPreference("customer_id", custId);
						notifyState(RegisterStateType.SUCCESS);
					} else {
						String error = object.optString("errorDescription");
						ToastUtils.showToast(context, !TextUtils.isEmpty(error) ? error
								: context.getString(R.string.check_netword));
						notifyState(RegisterStateType.FAIL);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showToast(context, context.getString(R.string.check_netword));
					notifyState(RegisterStateType.FAIL);
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				ToastUtils.showToast(context, context.getString(R.string.check_netword));
				notifyState(RegisterStateType.FAIL);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				ToastUtils.showToast(context, context.getString(R.string.check_netword));
				notifyState(RegisterStateType.FAIL);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private static void notifyState(RegisterStateType type) {
		if (registerObserver != null) {
			registerObserver.registerHandle(type);
		}
	}
}
