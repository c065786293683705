/*
 * Handles an upload response tagged with a source form value. An uploading message is shown on
 * start and closed on every outcome, and connection problems or failures show the not-connected
 * message. On success the raw response text and the stored sourceForm are passed to the activity's
 * doResultAction.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class EliteloanResultWebViewActivity$7 extends ResponseHandler {
	final EliteloanResultWebViewActivity activity;
	private final int sourceForm;

	EliteloanResultWebViewActivity$7(EliteloanResultWebViewActivity activity, int sourceForm) {
		this.activity = activity;
		this.sourceForm = sourceForm;
	}

	public void onBadConnected() {
		super.onBadConnected();
		this.activity.closeLoading();
		ToastUtils.showToast(this.activity, R.string.net_not_connected);
	}

	public void onFailure(Exception e) {
		super.onFailure(e);
		this.activity.closeLoading();
		ToastUtils.showToast(this.activity, R.string.net_not_connected);
	}

	public void onStart() {
		super.onStart();
		this.activity.showLoading("正在上传...");
	}

	public void onSuccess(Object response) {
		super.onSuccess(response);
		this.activity.closeLoading();
		// String.valueOf turns a null response into the text "null" instead of throwing.
		this.activity.doResultAction(this.sourceForm, String.valueOf(response));
	}
}
