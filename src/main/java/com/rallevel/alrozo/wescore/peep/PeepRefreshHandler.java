package com.rallevel.alrozo.wescore.peep;

import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.peep.VoyeurHistoryResponse;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * 刷新探聚评测回调
 *
 */
class PeepRefreshHandler extends ResponseHandler {
	
	private final View view;
	final PeepActivity activity;
	
	PeepRefreshHandler(PeepActivity activity,View view) {
		this.activity = activity; 
		this.view = view; 
	}
	
	@Override
	public void onBadConnected() {
		super.onBadConnected();
		activity.closeLoading();
		ToastUtils.showToast(activity, R.string.toast_timeout );		
	}
	
	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		// Shows the exception message itself, unlike the timeout toast used for bad connections.
		ToastUtils.showToast(activity, e.getMessage());
		Logger.e("onFail=" + e.getMessage());	
		activity.closeLoading();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		view.setClickable(true);
		activity.showLoading("");
	}
	
	@Override
	public void onSuccess(Object content) {
		super.onSuccess(content);
		activity.closeLoading();
		VoyeurHistoryResponse response = new Gson().fromJson(String.valueOf(content),VoyeurHistoryResponse.class);
		Logger.e("content   "+content);
		Logger.d("VoyeurHistory   "+String.valueOf(response));
		view.setClickable(true);
		Logger.e("onTaskFinish=" + String.valueOf(response));
		// Score observers are notified for every parsed body, before the response code is looked
		// at, even when Gson yields null.
		AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
		
		if (response != null) {
			Logger.d(response.toString());
		}

		if (response != null) {
			// Codes are tested separately, but a string matches at most one, so one branch runs: 0
			// shows the loading layout, 1 the list, 2 only a toast, 3 the empty layout with a
			// toast. Any other code leaves the layouts unchanged.
			if (StringUtil.equals(response.getResponseCode(), "0")) {
				activity.emptyLayout.setVisibility(View.GONE);
				activity.loadingLayout.setVisibility(View.VISIBLE);
				activity.historyList.setVisibility(View.GONE);
			}

			if (StringUtil.equals(response.getResponseCode(), "3")) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.loadingLayout.setVisibility(View.GONE);
				ToastUtils.showToast(activity, response.getInfo());
			}

			if (StringUtil.equals(response.getResponseCode(), "2")) {
				ToastUtils.showToast(activity, response.getInfo());
			}

			if (StringUtil.equals(response.getResponseCode(), "1")) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.GONE);
				activity.historyList.setVisibility(View.VISIBLE);
				activity.historyAdapter = new VoyeurItemAdapter(activity,response.getData());
				activity.historyList.setAdapter(activity.historyAdapter);
			}
		}
	}
}
