/*
 * Posts a SystemQuestionsRequest through HttpEngine and parses a non-empty reply into a
 * SystemQuestionsResponse for the caller's ServiceCallback. An empty reply raises a toast, while
 * failures and ReflectErrorException never reach the callback.
 */
package com.rallevel.alrozo.service.impl;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.rallevel.alrozo.model.common.message.SystemQuestionsRequest;
import com.rallevel.alrozo.model.common.message.SystemQuestionsResponse;
import com.rallevel.alrozo.model.common.msg.MsgUtils;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.SystemQuestionService;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.service.common.utils.AlrozoToast;
import com.rallevel.alrozo.service.exception.ReflectErrorException;
import com.rallevel.alrozo.service.http.HttpEngine;
import com.rallevel.alrozo.service.http.HttpRequestCallback;

public class SystemQuestionServiceImpl implements SystemQuestionService {

	/**
	 * Returns at once; callback is final so the anonymous handler can use it later.
	 */
	@Override
	public void systemQuestionService(SystemQuestionsRequest req,
			final ServiceCallback<SystemQuestionsResponse> callback) {
		String url = "https://android.loanapp.example/androidapi/adr/help/index";

		try {
			HttpEngine.postRequest(url, req, new HttpRequestCallback() {

				@Override
				public void onStart() {
				}

				@Override
				public void onSuccess(String responseInfo) {
					// Null and "" both fail this check and are not parsed.
					if (!TextUtils.isEmpty(responseInfo)) {
						SystemQuestionsResponse response = MsgUtils
								.getSystemQuestionResponseStringToObject(responseInfo);

						// The only path on which the caller hears back.
						callback.callback(response);
					} else {
						AlrozoToast.show(UIUtils
								.getString(R.string.response_null));
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
				}
			}, true, false);

		} catch (ReflectErrorException e) {
			// Logged under the LoanApp tag, then printed and swallowed.
			Log.i("LoanApp", e.getMessage());
			e.printStackTrace();
		}
	}

}
