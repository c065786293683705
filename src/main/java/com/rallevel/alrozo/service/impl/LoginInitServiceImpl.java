/*
 * Posts a LoginInitRequest through HttpEngine and turns a non-empty reply into a LoginInitResponse
 * for the caller's ServiceCallback. An empty reply shows a toast; failures and
 * ReflectErrorException never call back.
 */
package com.rallevel.alrozo.service.impl;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.rallevel.alrozo.other.api.login.LoginInitRequest;
import com.rallevel.alrozo.model.common.message.LoginInitResponse;
import com.rallevel.alrozo.model.common.msg.MsgUtils;
import com.rallevel.alrozo.service.LoginInitService;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.service.common.utils.AlrozoToast;
import com.rallevel.alrozo.service.exception.ReflectErrorException;
import com.rallevel.alrozo.service.http.HttpEngine;
import com.rallevel.alrozo.service.http.HttpRequestCallback;

public class LoginInitServiceImpl implements LoginInitService {

	/**
	 * callback is final so the anonymous handler below can use it after this method returns.
	 */
	@Override
	public void loginInitService(LoginInitRequest req,
			final ServiceCallback<LoginInitResponse> callback) {
		String url = "https://android.loanapp.example/androidapi/adr/loginNew/loginInit";
		try {
			HttpEngine.postRequest(url, req,
					new HttpRequestCallback() {
						@Override
						public void onStart() {
						}

						@Override
						public void onSuccess(String responseInfo) {
							// TextUtils.isEmpty is true for null and "" alike.
							if (!TextUtils.isEmpty(responseInfo)) {
								// Parsed with MsgUtils.getResponseStringToObject, whose result is
								// assigned straight to LoginInitResponse.
								LoginInitResponse response = MsgUtils
										.getResponseStringToObject(responseInfo);
								callback.callback(response);
							} else {
								AlrozoToast.show(UIUtils
										.getString(R.string.response_null));
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
						}
		}, false, true);
			
		} catch (ReflectErrorException e) {
			// The stack trace is printed and the exception dropped, so the call just returns.
			e.printStackTrace();
		}
	}

}
