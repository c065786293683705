/*
 * Handles the privilege-score response with the same loading, toast and failure steps as
 * PrivilegeCountHandler. On success it reads data differently: the member is taken as a string and
 * parsed again, so data sent either as a JSON object or as a string holding one reaches the
 * callback as an object.
 */
package com.rallevel.alrozo.creditfile.fetch;

import android.content.Context;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class PrivilegeScoreHandler extends ResponseHandler {

	private final Context context;
	private final CreditDataCallback callback;
	
	PrivilegeScoreHandler(Context context,CreditDataCallback callback){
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
		CreditDataLoader.closeLoading();
		try {
			JSONObject json = new JSONObject(String.valueOf(object));
			String successful = json.optString("successful");
			if ("1".equals(successful)) {
				// When data is missing, the parse on the next line throws, so this case ends in
				// the catch below rather than in a silent skip.
				String result = json.optString("data");
				JSONObject data = new JSONObject(result);
				callback.onResult(data);
				
			} else if ("0".equals(successful)) {
				String message = json.optString("errorDescription");
				ToastUtils.showToast(context, message);
			}
		} catch (Exception e) {
			// Also reached when the body or data is not JSON object text, or when the callback
			// throws.
			ToastUtils.showToast(context, context.getString(R.string.net_not_connected));
		}
	}
}
