/*
 * Sends a SysnotifyUnreadRequest through HttpEngine and delivers the parsed
 * SysnotifyUnreadResponse to the caller's ServiceCallback when the reply is non-empty. Empty
 * replies show a toast; failures and ReflectErrorException end without a callback.
 */
package com.rallevel.alrozo.service.impl;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.rallevel.alrozo.model.common.message.SysnotifyUnreadRequest;
import com.rallevel.alrozo.model.common.message.SysnotifyUnreadResponse;
import com.rallevel.alrozo.model.common.msg.MsgUtils;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.SysnotifyUnreadService;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.service.common.utils.AlrozoToast;
import com.rallevel.alrozo.service.exception.ReflectErrorException;
import com.rallevel.alrozo.service.http.HttpEngine;
import com.rallevel.alrozo.service.http.HttpRequestCallback;

public class SysnotifyUnreadServiceImpl implements SysnotifyUnreadService {

	/**
	 * callback is final so the anonymous HttpRequestCallback can still reach it when the reply
	 * arrives.
	 */
	@Override
	public void sysnotifyUnreadService(SysnotifyUnreadRequest req,
			final ServiceCallback<SysnotifyUnreadResponse> callback) {
		String url = "https://android.loanapp.example/androidapi/adr/sysnotify/unread";

		try {
			HttpEngine.postRequest(url, req, new HttpRequestCallback() {

				@Override
				public void onSuccess(String responseInfo) {
					// TextUtils.isEmpty is true for null and "", so both skip parsing.
					if (!TextUtils.isEmpty(responseInfo)) {
						SysnotifyUnreadResponse response = MsgUtils
								.getSysnotifyUnreadResponseStringToObject(responseInfo);

						callback.callback(response);
					} else {
						// Only the user sees this; the caller is not called back.
						AlrozoToast.show(UIUtils
								.getString(R.string.response_null));
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
				}

				@Override
				public void onStart() {
				}
			}, false, true);

		} catch (ReflectErrorException e) {
			// The stack trace is printed and the call returns normally.
			e.printStackTrace();
		}
	}

}
