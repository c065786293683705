/*
 * Sends an AnswerCustomerRequest by POST through HttpEngine and parses the reply text into an
 * AnswerCustomerResponse for the caller. The callback runs only for a non-empty reply; an empty
 * reply, a failure or a ReflectErrorException ends without it.
 */
package com.rallevel.alrozo.service.impl;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.rallevel.alrozo.model.common.message.AnswerCustomerRequest;
import com.rallevel.alrozo.model.common.message.AnswerCustomerResponse;
import com.rallevel.alrozo.model.common.msg.MsgUtils;
import com.rallevel.alrozo.service.AnswerCustomerService;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.service.exception.ReflectErrorException;
import com.rallevel.alrozo.service.http.HttpEngine;
import com.rallevel.alrozo.service.http.HttpRequestCallback;

public class AnswerCustomerServiceImpl implements AnswerCustomerService {

	@Override
	public void answerCustomerService(AnswerCustomerRequest req,
			final ServiceCallback<AnswerCustomerResponse> callback) {
		String url = "https://android.loanapp.example/androidapi/adr/help/answerCustomer";

		try {
			HttpEngine.postRequest(url, req, new HttpRequestCallback() {

				@Override
				public void onStart() {
				}

				@Override
				public void onSuccess(String responseInfo) {
					// TextUtils.isEmpty is true for null and "" alike, so both skip parsing.
					if (!TextUtils.isEmpty(responseInfo)) {
						AnswerCustomerResponse response = MsgUtils
								.getAnswerCustomerResponseStringToObject(responseInfo);

						callback.callback(response);
					} else {
						// Here an empty reply is only written to the debug log, with no toast
						// shown.
						Log.d("HttpEngine", UIUtils
								.getString(R.string.response_null));
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
				}
			}, false, false);

		} catch (ReflectErrorException e) {
			// The checked exception is logged and swallowed, so the method returns normally.
			Log.i("LoanApp", e.getMessage());
			e.printStackTrace();
		}
	}

}
