/*
 * Handles the server reply to the bind request built in CreditLimitFragment.createBindTaobaoReq,
 * with a labelled loading indicator shown while it runs. On success the JSON field successful
 * decides the outcome. A value of 0 opens an error dialog through the fragment. Any other value
 * shows a toast and, one second later, reloads the authorization data through ReloadDataRunnable.
 */
package com.rallevel.alrozo.creditlimit;

import android.os.Handler;

import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定淘宝回调
 */
class BindTaobaoResponseHandler extends ResponseHandler {

	final CreditLimitFragment fragment;

	BindTaobaoResponseHandler(CreditLimitFragment creditLimitFragment) {
		fragment = creditLimitFragment;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		fragment.closeLoading();
	}

	@Override
	public void onFailure(Exception error) {
		super.onFailure(error);
		fragment.closeLoading();
		Logger.e("==================================================");
		Logger.e("bindTaobaoAction onFailure =" + error.toString());
		Logger.e("==================================================");
	}

	@Override
	public void onStart() {
		super.onStart();
		fragment.showLoading("正在加载...");
	}

	@Override
	public void onSuccess(Object object) {
		super.onSuccess(object);
		fragment.closeLoading();
		String result = String.valueOf(object);
		Logger.ee("bindTaobaoAction result =" + result);

		// successful 为 0 时显示错误
		try {
			JSONObject jsonObject = new JSONObject(result);
			// optInt returns 0 when the field is missing or is not a number, so a reply without
			// successful is treated as an error.
			if (jsonObject.optInt("successful") == 0) {
				fragment.showErrorDialog(jsonObject);

			} else {
				fragment.showToast("授权成功，We积分加50!");
				Logger.e("==================================================");
				Logger.e("授权成功，We积分加50!");
				Logger.e("==================================================");
				// The Handler is created on the thread running this callback, so that thread needs
				// a Looper; after 1000 ms ReloadDataRunnable calls loadData(true).
				new Handler().postDelayed(new ReloadDataRunnable(this), 1000);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
