package com.rallevel.alrozo.user.register.fragment;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.register.RegistionThreeInfo;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * Answer of the third registration step. The submit button is off while the request runs and
 * back on with any answer. On success the customer id is kept and the e-mail dialog shown; a
 * failType of "1" means the number is already registered, any other failure shows the server's
 * description.
 */
class RegisterResponseHandler extends ResponseHandler {
	final BaseStatusFragment fragment;

	RegisterResponseHandler(BaseStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		BaseStatusFragment.updateSubmitEnabled(fragment, false);
		fragment.showLoading("正在请求，请稍等~");
	}

	@Override
	public void onSuccess(Object content) {
		super.onSuccess(content);
		fragment.dismissLoading();
		BaseStatusFragment.updateSubmitEnabled(fragment, true);
		try {
			RegistionThreeInfo result = new Gson().fromJson(String.valueOf(content),
					RegistionThreeInfo.class);
			if (result != null) {
				if ("1".equals(result.getSuccessful())) {
					AlrozoApp.getSharedPreference().edit()
							.putString("customer_id", result.getCustId()).commit();
					fragment.showVerifyEmailDialog();
				} else if ("1".equals(result.getData() != null ? result.getData().getFailType() : "")) {
					ToastUtils.showToast(fragment.getActivity(), "该号不幸已被注册");
				} else {
					ToastUtils.showToast(fragment.getActivity(), result.getErrorDescription());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Exception error) {
		super.onFailure(error);
		fragment.dismissLoading();
		BaseStatusFragment.updateSubmitEnabled(fragment, true);
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		BaseStatusFragment.updateSubmitEnabled(fragment, true);
		fragment.dismissLoading();
		ToastUtils.showToast(fragment.getActivity(), R.string.no_network_alarm);
	}
}
