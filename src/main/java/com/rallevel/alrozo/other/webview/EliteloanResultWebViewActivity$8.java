/*
 * Handles an image upload whose resulting URL is passed to the page through loadProofOfEarnJs. An
 * uploading message is shown on start and closed on every outcome. Connection problems, failures
 * or an empty body show the not-connected message.
 */
package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class EliteloanResultWebViewActivity$8 extends ResponseHandler {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$8(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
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
		// String.valueOf gives "null" for a null response, which is not empty, so such a body
		// reaches the JSON parser and its exception is logged.
		if (!TextUtils.isEmpty(String.valueOf(response))) {
			try {
				JSONObject json = new JSONObject(String.valueOf(response));
				int successful = json.optInt("successful");
				JSONObject data = json.optJSONObject("data");
				// Success needs all three: a successful value of 1, a data object, and an imageUrl
				// key inside it; otherwise the server's errorDescription is shown.
				if ((successful == 1) && (data != null) && (data.has("imageUrl"))) {
					ToastUtils.showToast(this.activity, "图片上传成功");
					EliteloanResultWebViewActivity.loadProofOfEarnJs(data.optString("imageUrl"));
				} else
					ToastUtils.showToast(this.activity, json.optString("errorDescription"));
			} catch (JSONException e) {
				// Malformed JSON is only logged, with no message to the user.
				e.printStackTrace();
			}

		} else
			ToastUtils.showToast(this.activity, R.string.net_not_connected);
	}
}
