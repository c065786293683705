/*
 * Handles a picture upload started from a plain Context, using the activity's static loading
 * helpers instead of an instance. An uploading message is shown on start and closed on every
 * outcome, with no message for connection problems or failures. A successful value of 1 shows an
 * upload-done toast and hands the data object's pic value to the static loadJs.
 */
package com.rallevel.alrozo.other.webview;

import android.content.Context;

import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class EliteloanResultWebViewActivity$9 extends ResponseHandler {
	private final Context context;

	EliteloanResultWebViewActivity$9(Context context) {
		this.context = context;
	}

	public void onBadConnected() {
		super.onBadConnected();
		EliteloanResultWebViewActivity.closeLoading_();
	}

	public void onFailure(Exception e) {
		super.onFailure(e);
		EliteloanResultWebViewActivity.closeLoading_();
	}

	public void onStart() {
		super.onStart();
		EliteloanResultWebViewActivity.showLoading("正在上传...", this.context);
	}

	public void onSuccess(Object obj) {
		super.onSuccess(obj);
		try {
			EliteloanResultWebViewActivity.closeLoading_();
			JSONObject jsonObject = new JSONObject(obj.toString());
			if (jsonObject.optInt("successful") == 1) {
				String pic = jsonObject.optJSONObject("data").optString("pic");
				ToastUtils.showToast(this.context, "图片上传成功~");
				EliteloanResultWebViewActivity.loadJs(pic);
			}
		} catch (Exception e) {
			// Any exception here, such as malformed JSON, is only logged; loading was already
			// closed at the top of the try.
			e.printStackTrace();
		}

	}
}
