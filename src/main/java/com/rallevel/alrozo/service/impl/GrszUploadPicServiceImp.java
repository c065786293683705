/*
 * Sends an UploadPicRequest by POST through HttpEngine and parses a non-empty reply into an
 * UploadPicResponse for the caller's ServiceCallback. Empty replies produce a toast; failure
 * callbacks and ReflectErrorException end without any callback.
 */
package com.rallevel.alrozo.service.impl;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.model.common.message.UploadPicResponse;
import com.rallevel.alrozo.model.common.msg.MsgUtils;
import com.rallevel.alrozo.service.GrszUploadPicService;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.service.common.utils.AlrozoToast;
import com.rallevel.alrozo.service.exception.ReflectErrorException;
import com.rallevel.alrozo.service.http.HttpEngine;
import com.rallevel.alrozo.service.http.HttpRequestCallback;

public class GrszUploadPicServiceImp implements GrszUploadPicService {

	/**
	 * Returns right after handing the request to HttpEngine; the reply comes later through
	 * callback.
	 */
	@Override
	public void grszUploadPicService(UploadPicRequest req,
			final ServiceCallback<UploadPicResponse> callback) {
		String url = "https://android.loanapp.example/androidapi/adr/grsz/uploadPic";

		try {
			HttpEngine.postRequest(url, req, new HttpRequestCallback() {

				@Override
				public void onSuccess(String responseInfo) {
					// TextUtils.isEmpty covers both null and "", so neither is parsed.
					if (!TextUtils.isEmpty(responseInfo)) {
						UploadPicResponse response = MsgUtils
								.getUploadPicResponseStringToObject(responseInfo);

						// Reached only for non-empty reply text.
						callback.callback(response);
					} else {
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
			}, true, false);

		} catch (ReflectErrorException e) {
			// The exception is logged and printed, and the caller is never told.
			Log.i("LoanApp", e.getMessage());
			e.printStackTrace();
		}
	}

}
