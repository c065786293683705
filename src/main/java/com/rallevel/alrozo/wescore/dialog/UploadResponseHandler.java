/*
 * Reacts to the answer upload started by AnswerPopupWindow. Start shows the popup's loading
 * indicator, and a bad connection, an error or any response hides it. Both failure cases also show
 * an error toast.
 */
package com.rallevel.alrozo.wescore.dialog;

import android.content.Context;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class UploadResponseHandler extends ResponseHandler {
	private final Context context;

	UploadResponseHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		AnswerPopupWindow.hideLoading();
		ToastUtils.showToast(context, R.string.http_error);
	}

	@Override
	public void onFailure(Exception error) {
		super.onFailure(error);
		AnswerPopupWindow.hideLoading();
		ToastUtils.showToast(context, R.string.http_error);
	}

	@Override
	public void onStart() {
		super.onStart();
		AnswerPopupWindow.showLoading("");
	}

	@Override
	public void onSuccess(Object info) {
		super.onSuccess(info);
		Logger.ee("info content=" + info);
		AnswerPopupWindow.hideLoading();
		// The reply must be JSON whose successful field is 1. Only then is the success toast
		// shown, the picture path emptied, the popup dismissed and observers told to refresh.
		// Other values do nothing more, and a reply that is not JSON is only printed.
		try {
			JSONObject jsonObject = new JSONObject(info.toString());
			int success = jsonObject.optInt("successful");
			if (success == 1) {
				ToastUtils.showToast(context, context
						.getString(R.string.upload_success));
				AnswerPopupWindow.picPath = "";
				AnswerPopupWindow.dismissInstance();
				AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
