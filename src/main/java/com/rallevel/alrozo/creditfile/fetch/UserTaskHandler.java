/*
 * Handles the user-task response with the same steps as PrivilegeCountHandler: loading is shown in
 * onStart and closed first in every other event, and bad connections and failures toast the
 * not-connected message. On success the data object goes to the callback when successful is "1",
 * and errorDescription is toasted when it is "0".
 */
package com.rallevel.alrozo.creditfile.fetch;

import android.content.Context;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class UserTaskHandler extends ResponseHandler {

	private final Context context;
	private final CreditDataCallback callback;
	
	UserTaskHandler(Context context,CreditDataCallback callback){
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		CreditDataLoader.closeLoading();
		ToastUtils.showToast(context, context.getString(R.string.net_not_connected));
	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		CreditDataLoader.closeLoading();
		ToastUtils.showToast(context, context.getString(R.string.net_not_connected));
	}

	@Override
	public void onStart() {
		super.onStart();
		CreditDataLoader.showLoading("", context);
	}

	@Override
	public void onSuccess(Object object) {
		super.onSuccess(object);
		// Closed before parsing so the indicator goes away whatever the body holds.
		CreditDataLoader.closeLoading();
		try {
			JSONObject json = new JSONObject(String.valueOf(object));
			if (null != json) {
				String successful = json.optString("successful");
				if ("1".equals(successful)) {
					JSONObject data = json.optJSONObject("data");
					// A data member that is absent or not an object skips the callback without
					// telling the user.
					if (null != data) {
						callback.onResult(data);
					}
				} else if ("0".equals(successful)) {
					String message = json.optString("errorDescription");
					ToastUtils.showToast(context, message);
				}
			}
		} catch (Exception e) {
			// Covers unparseable bodies and exceptions thrown from the callback alike.
			ToastUtils.showToast(context, context.getString(R.string.net_not_connected));
		}
	}
}
