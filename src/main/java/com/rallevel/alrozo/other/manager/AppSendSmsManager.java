package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;

/**
 * Sends a verification code to a phone, as a text message or as a voice call.
 */
public class AppSendSmsManager extends BaseManager {

	public interface UserSendSmsObserver {
		/**
		 * @param response the server's answer, or null when the request failed
		 */
		void handle(GrszSendSMSCodeResponse response);
	}

	/**
	 * @param custId customer the code is for; used when the request carries no CUSTOMER_ID
	 * @param isVoice true sends a voice code, false a text message
	 * @param request phone number, source flag and, where shown, the captcha typed by the user
	 */
	public static void sendSmsCodeReq(String custId, boolean isVoice, GrszSendSMSCodeRequest request,
			final Context context, final UserSendSmsObserver observer) {
		if (TextUtils.isEmpty(request.getCUSTOMER_ID()) && !TextUtils.isEmpty(custId)) {
			request.setCUSTOMER_ID(custId);
		}
		HttpRequest httpRequest = isVoice ? AppRequestFactory.createGrszSendSMSCodeRequest(request)
				: AppRequestFactory.createSendSmsCodeRequest(request);
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoading("正在发送，请稍等...", context);
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("sendSmsCodeReq=" + content);
				GrszSendSMSCodeResponse response = null;
				try {
					response = new Gson().fromJson(String.valueOf(content), GrszSendSMSCodeResponse.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (observer != null) {
					observer.handle(response);
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				if (observer != null) {
					observer.handle(null);
				}
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				if (observer != null) {
					observer.handle(null);
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
