/*
 * Response callbacks for the quota history request started by QuotaDetailActivity, driving that
 * activity's loading indicator, empty view and list. onStart shows loading and each other callback
 * closes it. A success parses the response with Gson into the activity's quotaHistoryList.
 */
package com.rallevel.alrozo.creditlimit.detail;

import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.detail.QuotaHistoryList;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class QuotaHistoryResponseHandler extends ResponseHandler {

	final QuotaDetailActivity activity;

	QuotaHistoryResponseHandler(QuotaDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		activity.closeLoading();
		ToastUtils.showToast(activity, R.string.network_unavailable);
	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		activity.listView.setPullRefreshEnable(false);
		activity.closeLoading();
		activity.emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading("");
	}

	@Override
	public void onSuccess(Object responseObject) {
		super.onSuccess(responseObject);
		activity.closeLoading();
		activity.listView.setPullRefreshEnable(false);

		Gson gson = new Gson();
		// String.valueOf turns a null response into the text "null", which Gson parses to null,
		// leading to the empty branch.
		String json = String.valueOf(responseObject);
		activity.quotaHistoryList = gson.fromJson(json, QuotaHistoryList.class);
		// Null data, a null list or zero entries all count as empty: the empty view shows with a
		// toast and contentLayout keeps its current visibility.
		if (activity.quotaHistoryList == null || activity.quotaHistoryList.getHistoryList() == null
				|| activity.quotaHistoryList.getHistoryList().size() <= 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
			ToastUtils.showToast(activity, "暂无数据");
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.showHistoryList();
			activity.contentLayout.setVisibility(View.VISIBLE);
		}
	}
}
