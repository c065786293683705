package com.rallevel.alrozo.wescore.peep;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.peep.VoyeurHistoryResponse;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * Response handler use to send voyeur http post get voyeur result history
 *
 */
class PeepHistoryHandler extends ResponseHandler {
	/**
	 * Both connection errors and failures close the loading view and show the same timeout toast.
	 */
	final PeepActivity activity;

	PeepHistoryHandler(PeepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		activity.closeLoading();
		ToastUtils.showToast(activity, R.string.toast_timeout);
	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		activity.closeLoading();
		ToastUtils.showToast(activity, R.string.toast_timeout);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading("");
	}
	
	@Override
	public void onSuccess(Object content) {
		super.onSuccess(content);
		activity.closeLoading();
		// String.valueOf turns null content into "null", which Gson reads as a null response;
		// showHistory receives it as is.
		VoyeurHistoryResponse response = new Gson().fromJson(String.valueOf(content), VoyeurHistoryResponse.class);
		activity.showHistory(response);
	}
}
