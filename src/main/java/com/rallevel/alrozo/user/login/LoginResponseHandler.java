/*
 * Handles the login HTTP response for LoginActivity. It shows a loading indicator on start and
 * closes it on every outcome. onSuccess turns the result's string form into a LoginInitResponse
 * with Gson, then either completes login through the activity or shows the server's error text.
 * Connection problems and failures both show the no-network notice.
 */
package com.rallevel.alrozo.user.login;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.login.LoginInitResponse;
import com.rallevel.alrozo.other.api.login.LoginInitResponseData;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

class LoginResponseHandler extends ResponseHandler {

	final LoginActivity activity;

	LoginResponseHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading("正在登录，请稍等...");
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		activity.closeLoading();
		ToastUtils.showToast(activity.getApplicationContext(), R.string.no_network);
	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		activity.closeLoading();
		Logger.e("OnFailure %s", e.toString());
		ToastUtils.showToast(activity, activity.getString(R.string.no_network));
	}

	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);
		try {
			activity.closeLoading();
			Gson gson = new Gson();
			LoginInitResponse responseObj = gson.fromJson(result + "", LoginInitResponse.class);
			if (responseObj != null) {
				LoginInitResponseData loginData = responseObj.getData();
				// Login completes only when successful is 1 and the data status is -2. The stored
				// mobile comes from the activity's mobileEdit text, and custId is saved before
				// onLoginSuccess navigates away.
				if (responseObj.getSuccessful() == 1 && loginData.getStatus() == -2) {
					AccountManager.setLoginMobile(activity.mobileEdit.getText().toString());
					String custId = responseObj.getCustId();
					Logger.e("custId", custId + "");
					AccountManager.setCustomerId(custId);
					activity.onLoginSuccess(custId);
					TCAgent.onEvent(activity, "ad_login");
				} else if (loginData != null && loginData.getStatus() == 4) {
					DialogUtils.showOneBtnDialog(activity, responseObj.getErrorDescription(),
							"确定", null);
				} else {
					ToastUtils.showToast(activity, responseObj.getErrorDescription());
				}
			} else {
				// A null parse result is reported with the no-network notice.
				ToastUtils.showToast(activity, activity.getString(R.string.no_network));
			}
		} catch (Exception e) {
			// Exceptions are only printed. The loading indicator was already closed at the top of
			// the try.
			e.printStackTrace();
		}
	}
}
