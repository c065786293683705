/*
 * Sends a LogRequest through HttpEngine and parses a non-empty reply into a LogResponse for the
 * caller's ServiceCallback. An empty reply shows a toast; failures and ReflectErrorException end
 * without any callback.
 */
package com.rallevel.alrozo.service.impl;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.model.common.msg.MsgUtils;
import com.rallevel.alrozo.service.LogService;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.service.common.utils.AlrozoToast;
import com.rallevel.alrozo.service.exception.ReflectErrorException;
import com.rallevel.alrozo.service.http.HttpEngine;
import com.rallevel.alrozo.service.http.HttpRequestCallback;

public class LogServiceImpl implements LogService{

	@Override
	public void logService(LogRequest req, final ServiceCallback<LogResponse> callback) {
		// Unlike the other services here, this path lies under logapi rather than androidapi.
		String url = "https://android.loanapp.example/logapi/androidInfo/save";
		try {
			HttpEngine.postRequest(url, req,
					new HttpRequestCallback() {
						@Override
						public void onStart() {
						}

						@Override
						public void onSuccess(String responseInfo) {
							// Null and "" both fail this check, so no parsing is tried.
							if (!TextUtils.isEmpty(responseInfo)) {
								LogResponse response = MsgUtils
										.getLogResponseStringToObject(responseInfo);
								callback.callback(response);
							} else {
								AlrozoToast.show(UIUtils
										.getString(R.string.response_null));
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
						}
		}, false, false);
			
		} catch (ReflectErrorException e) {
			// Only the stack trace is printed; nothing is logged and the caller gets no reply.
			e.printStackTrace();
		}
		
	}

}
