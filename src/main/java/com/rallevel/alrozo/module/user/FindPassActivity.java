/*
 * Runs the reset-password flow on top of the registration screen. initViews reads the title,
 * account type and mode from the intent around the base setup. nextStepReq then asks the server
 * whether the account is known. For a known account (flag 2 or 3), the customer id is stored and
 * save sends the code and new password, returning the account on success. An unknown account is
 * offered registration (result 208), and flag 4 switches the form to ID card entry.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.register.ForgetPwdInfo;
import com.rallevel.alrozo.api.register.RegistionQueryTwo;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.other.api.forget.ForgetPwdRequest;
import com.rallevel.alrozo.other.api.forget.IndependentPasswordRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

public class FindPassActivity extends RegistFirstActivity {

	/**
	 * True resets the login password; it becomes false only when the SETPASS extra equals PAY, and
	 * it picks the request kind in save.
	 */
	boolean isFindLoginPass = true;

	private String title = "设置登录密码";

	private Intent intent;
	private boolean forget_pwd;

	@Override
	protected void initViews() {
		intent = getIntent();
		if (intent.getStringExtra("TITLE") != null) {
			title = intent.getStringExtra("TITLE");
		}
		// Set before super.initViews runs, so any use of isMobile during the base setup already
		// sees the intent's value. The default true means the account is a phone number.
		isMobile = intent.getBooleanExtra("ISMOBILE", true);
		 super.initViews();
		if (intent.getStringExtra("SETPASS") != null) {
			if (intent.getStringExtra("SETPASS").equals("PAY")) {
				isFindLoginPass = false;
			}
		}

		dismissRightBtn();
		// These assignments come after super.initViews, so they override any values the base setup
		// gave codeType and isFindPass.
		codeType = "7";
		isFindPass = true;
		if(intent.hasExtra("forget_pwd")){
			forget_pwd = intent.getBooleanExtra("forget_pwd", false);
		}
		// In forget-password mode, part of the form is hidden through hideView and getTitleStr
		// returns the fixed forget-password title instead of title.
		if(forget_pwd){
			hideView();
		}
	}

	@Override
	protected String getTitleStr() {
		return forget_pwd ? "忘记密码" : title;
	}

	@Override
	protected void nextStepReq() {
		queryUserInfo();
	}

	protected void save(boolean isFindLoginPass) {
		if (!NetWorkUtils.isNetworkConnected(FindPassActivity.this)) {
			ToastUtils.showToast(FindPassActivity.this,
					R.string.net_not_connected);
			return;
		}
		ForgetPwdRequest forgetPwdRequest = new ForgetPwdRequest();
		forgetPwdRequest.setCode(verifycationCode);
		// Reads the id that doQueryInfoTwoSuccess writes under customer_id just before calling
		// save; it is an empty string if none was written.
		forgetPwdRequest.setCUSTOMER_ID(AlrozoApp.getSharedPreference()
				.getString("customer_id", ""));
		forgetPwdRequest.setPassword(pwd);

		HttpRequest request = AppRequestFactory.createForgetPwdRequest(
				forgetPwdRequest, isFindLoginPass);
		request.setResponseHandler(new ResponseHandler() {
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(FindPassActivity.this, R.string.net_error);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.e("onSuccess =" + content);
				try {
					Gson gson = new Gson();
					ForgetPwdInfo info = gson.fromJson(String.valueOf(content),
							ForgetPwdInfo.class);
					if (info != null) {
						// Success needs both an outer successful value of 1 and isTrueCode of 1 in
						// data. Any other case shows the server's error description.
						if (1 == info.getSuccessful()) {
							ForgetPwdInfo forgetPwdInfo = info.getData();
							if (forgetPwdInfo != null && forgetPwdInfo.getIsTrueCode() == 1) {// 修改密码成功
								ToastUtils.showToast(
										FindPassActivity.this, "恭喜您,密码修改成功~");
								Intent resultIntent = new Intent();
								// Returns the account and whether it is a phone number to the
								// caller.
								resultIntent.putExtra("isMobile", isMobile);
								resultIntent.putExtra("ACCOUNT", account);
								setResult(RESULT_OK, resultIntent);

								finish();
							} else {
								ToastUtils.showToast(
										FindPassActivity.this,
										info.getErrorDescription());
							}
						} else {
							ToastUtils.showToast(FindPassActivity.this,
									info.getErrorDescription());
						}
					} else {
						ToastUtils.showToast(FindPassActivity.this,
								R.string.net_error);
					}

				} catch (Exception e) {
					// Parse errors are only printed, because the loading state was already closed
					// above.
					e.printStackTrace();
				}
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				loadingUtils.closeProgress();
				ToastUtils.showToast(getApplicationContext(), R.string.net_error);
			}
		});

		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	@Override
	protected void setActivity() {
		super.setActivity();
		activity = this;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void queryUserInfo() {

		if (!NetWorkUtils.isNetworkConnected(FindPassActivity.this)) {
			ToastUtils.showToast(FindPassActivity.this,
					R.string.net_not_connected);
			return;
		}

		IndependentPasswordRequest independentPasswordRequest = new IndependentPasswordRequest();
		// Exactly one of phone number and ID card is sent, and the other is sent as an empty
		// string.
		if (isMobile) {
			independentPasswordRequest.setPhoneNum(account);
			independentPasswordRequest.setIdCard("");
		} else {
			independentPasswordRequest.setIdCard(account);
			independentPasswordRequest.setPhoneNum("");
		}
		HttpRequest request = AppRequestFactory
				.createIndependentPasswordRequest(independentPasswordRequest);
		request.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				try {
					Gson gson = new Gson();
					RegistionQueryTwo registionQueryTwo = gson.fromJson(
							String.valueOf(content), RegistionQueryTwo.class);
					if (registionQueryTwo != null) {
						if (registionQueryTwo.getSuccessful() == 1) {

							doQueryInfoTwoSuccess(registionQueryTwo);
						} else {
							ToastUtils.showToast(FindPassActivity.this,
									registionQueryTwo.getErrorDescription());
						}
					} else {
						ToastUtils.showToast(FindPassActivity.this,
								R.string.net_error);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				// Unlike in save, a failure here closes the loading state without a toast.
				super.onFailure(error);
				closeLoading();

			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				loadingUtils.closeProgress();
				ToastUtils.showToast(getApplicationContext(), R.string.net_error);
			}
		});

		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 新老客户判断成功
	 * 
	 * @param registionQueryTwo
	 */
	private void doQueryInfoTwoSuccess(RegistionQueryTwo registionQueryTwo) {
		// 客户类型标识
		if (registionQueryTwo.getData() != null) {

			// Flag 1 means no record. The dialog either registers, returning result code 208 with
			// the original intent, or lets the user edit the input.
			if ("1".equals(registionQueryTwo.getData().getOldOrNewFlag())) {// 无信息
				dismissDialog();
				DialogUtils.showTwoBtnDialog(
						"这个"
								+ (isMobile ? "手机号" : "身份证号")
								+ "好陌生，要不要注册一下？",
						"注册",
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								setResult(208, intent);
								FindPassActivity.this.finish();

							}
						}, "重新填写", null);
			} else if ("2".equals(registionQueryTwo.getData().getOldOrNewFlag()) || "3".equals(registionQueryTwo.getData().getOldOrNewFlag())) {
				// Flags 2 and 3 both lead to saving. The customer id must be stored first, because
				// save reads it back from shared preferences.
				AlrozoApp.getInstance().setSharedPreference(
						"customer_id",
						registionQueryTwo.getCustId());
				save(isFindLoginPass);
			} else if ("4".equals(registionQueryTwo.getData().getOldOrNewFlag())) {
				// 请用身份证号找回密码
				dismissDialog();
				// Flag 4 asks for recovery by ID card. Confirming shows the ID card field, hides
				// the account field and sets isMobile false, so the next query sends an ID card.
				DialogUtils.showTwoBtnDialog("请用身份证号找回密码", "确定",
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								idView.setVisibility(View.VISIBLE);
								accountsView.setVisibility(View.GONE);
								isMobile = false;
							}
						}, "重新填写", null);
			}
		} else {
			dismissDialog();
			ToastUtils.showToast(this, R.string.net_error);
		}
	}
}
