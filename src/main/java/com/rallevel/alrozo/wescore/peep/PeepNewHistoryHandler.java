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
class PeepNewHistoryHandler extends ResponseHandler {
	final PeepNewActivity activity;

	PeepNewHistoryHandler(PeepNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		// Connection errors and failures both close the loading view and show the same timeout
		// toast.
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
		// String.valueOf maps null content to "null", which Gson reads as a null response;
		// showHistory receives it as is.
		VoyeurHistoryResponse response = new Gson().fromJson(String.valueOf(content), VoyeurHistoryResponse.class);
		activity.showHistory(response);
	}
}
