/*
 * Posts a QcashNewExtractSaveRequest through HttpEngine and, for a non-empty reply, parses it into
 * a QcashNewExtractSaveResponse passed to the caller's ServiceCallback. An empty reply shows a
 * toast instead; onStart and onFailure are no-ops, so failed requests produce no callback.
 */
package com.rallevel.alrozo.service.impl;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveResponse;
import com.rallevel.alrozo.model.common.msg.MsgUtils;
import com.rallevel.alrozo.service.QcashNewExtractSaveService;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.service.common.utils.AlrozoToast;
import com.rallevel.alrozo.service.exception.ReflectErrorException;
import com.rallevel.alrozo.service.http.HttpEngine;
import com.rallevel.alrozo.service.http.HttpRequestCallback;

public class QcashNewExtractSaveServiceImpl implements
		QcashNewExtractSaveService {

	/**
	 * Returns before any reply; results come only through callback.
	 */
	@Override
	public void qcashNewExtractSaveService(QcashNewExtractSaveRequest req,
			final ServiceCallback<QcashNewExtractSaveResponse> callback) {
		String url = "https://android.loanapp.example/androidapi/adr/qcashNew/extractSave";
		try {
			HttpEngine.postRequest(url, req,
					new HttpRequestCallback() {
						@Override
						public void onStart() {
						}

						@Override
						public void onSuccess(String responseInfo) {
							// Null or empty text skips parsing and the callback.
							if (!TextUtils.isEmpty(responseInfo)) {
								QcashNewExtractSaveResponse response = MsgUtils
										.getQcashNewExtractSaveResponseStringToObject(responseInfo);
								// The sole place the caller's callback is invoked.
								callback.callback(response);
							} else {
								// The toast is the only signal of an empty reply.
								AlrozoToast.show(UIUtils
										.getString(R.string.response_null));
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
						}
		}, true, false);
			
		} catch (ReflectErrorException e) {
			// Printed and swallowed; the caller is not told.
			e.printStackTrace();
		}
	}

}
