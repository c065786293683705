/*
 * Handles the credit-score refresh response: loading is shown on start and closed on every other
 * event, connection problems and failures toast the not-connected message, and a successful value
 * of "0" toasts errorDescription. When successful is "1" the whole parsed response, not a data
 * member, goes to the callback, so the caller reads the fields it needs from the top level.
 */
package com.rallevel.alrozo.creditfile.fetch;

import android.content.Context;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class RefreshScoreHandler extends ResponseHandler {

	private final Context context;
	private final CreditDataCallback callback;
	
	RefreshScoreHandler(Context context,CreditDataCallback callback){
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
	public void onFailure(Exception paramException) {
		super.onFailure(paramException);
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
			if (null != json) {
				String successful = json.optString("successful");
				// Values other than "1" and "0" fall through with no message and no callback.
				if ("1".equals(successful)) {
					callback.onResult(json);
				} else if ("0".equals(successful)) {
					String message = json.optString("errorDescription");
					ToastUtils.showToast(context, message);
				}
			}
		} catch (Exception e) {
			// Reached for a body that is not JSON object text or for an exception from the
			// callback.
			ToastUtils.showToast(context, context.getString(R.string.net_not_connected));
		}
	}
}
