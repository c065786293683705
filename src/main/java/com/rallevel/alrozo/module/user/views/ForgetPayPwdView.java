package com.rallevel.alrozo.module.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.api.register.ForgetPwdInfo;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.api.forget.ForgetPwdRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;

/**
 * 功能描述：
 * 忘记支付密码：the password form of ForgetPwdCommonView, which sets a new pay password.
 */
public class ForgetPayPwdView extends ForgetPwdCommonView {

	public ForgetPayPwdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ForgetPayPwdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ForgetPayPwdView(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btnUpdated) {
			forgetPwdReq();
		}
	}

	/**
	 * 重置支付密码
	 */
	@Override
	protected void forgetPwdReq() {
		if (!NetWorkUtils.isNetworkConnected(getContext())) {
			ToastUtils.showToast(getContext(), R.string.net_not_connected);
			return;
		}
		EditText newPassET = (EditText) findViewById(R.id.pwd_set_new_pwd_et);
		ForgetPwdRequest request = new ForgetPwdRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setPassword(newPassET.getText().toString());
		// The form holds no verification code field.
		request.setCode("");
		// false: the pay password ("/grsz/forgetPass"), not the login password.
		HttpRequest httpRequest = AppRequestFactory.createForgetPwdRequest(request, false);
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading();
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				try {
					ForgetPwdInfo info = new Gson().fromJson(String.valueOf(content), ForgetPwdInfo.class);
					if (info == null) {
						ToastUtils.showToast(getContext(), R.string.net_error);
					} else if (1 == info.getSuccessful() && info.getData() != null
							&& info.getData().getIsTrueCode() == 1) {
						ToastUtils.showToast(getContext(), "恭喜您,密码修改成功~");
					} else {
						ToastUtils.showToast(getContext(), info.getErrorDescription());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(getContext(), R.string.net_error);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(getContext(), R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
