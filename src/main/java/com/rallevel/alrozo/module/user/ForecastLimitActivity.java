/*
 * Shows the predicted credit limit after registration, then enters the main screen. initViews
 * takes the amount from the RegisterSuccessData extra and shows 100 when it is missing or empty.
 * Every exit path (continue, give up, the title back icon and the back key) loads the user's info
 * with the stored customer id. On success the info is saved in AccountManager, login observers are
 * told, and UserCenterInfoObserverImpl clears the stack and opens MainActivity. flag records
 * whether continue was tapped, which adds the AchievementActivity extra.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.api.UserCenterInfoData;
import com.rallevel.alrozo.api.register.RegisterSuccessData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.main.MainActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.view.MagicScrollView;
import com.tendcloud.tenddata.TCAgent;

public class ForecastLimitActivity extends BaseActivity implements
		View.OnClickListener {

	private Button continueBtn;

	private TextView forecastLimitTV;

	private RegisterSuccessData data;

	private Button giveUpBtn;

	private MagicScrollView scrollView;

	/**
	 * Set right before each loadUserInfo call and read only in the observer callback, so it
	 * reflects the last exit path chosen.
	 */
	private boolean flag = false;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_forecast_limit;
	}

	@Override
	protected void initViews() {
		if (getIntent().getSerializableExtra("RegisterSuccessResponseData") != null) {
			data = (RegisterSuccessData) getIntent().getSerializableExtra(
					"RegisterSuccessResponseData");
			Logger.e("RegisterSuccessResponseData:" + data);
		}else{
			Logger.e("RegisterSuccessResponseData:");
		}

		// The title back icon uses this activity as its listener, and onClick treats
		// public_title_left_iv like giving up.
		showLeftBtn(R.drawable.back, this);

		continueBtn = (Button) findViewById(R.id.forecast_countinue_btn);
		continueBtn.setOnClickListener(this);

		giveUpBtn = (Button) findViewById(R.id.forecast_give_up_btn);
		giveUpBtn.setOnClickListener(this);

		forecastLimitTV = (TextView) findViewById(R.id.forecast_limit_tv);
		if (data != null && !TextUtils.isEmpty(data.getAvgAmount())) {
			forecastLimitTV.setText(data.getAvgAmount() + "");
		} else {
			forecastLimitTV.setText("100");
		}

		scrollView = (MagicScrollView) findViewById(R.id.magic_scroll);
	}

	@Override
	protected String getTitleStr() {
		return "预测额度值";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.forecast_countinue_btn:
			TCAgent.onEvent(this, "button", "注册预测额度-得正式额度");
			flag = true;
			loadUserInfo(AlrozoApp.getSharedPreference().getString(
					"customer_id", ""), userCenterInfoObserverImpl);
			break;
		case R.id.forecast_give_up_btn:
			TCAgent.onEvent(this, "button", "注册预测额度-一会儿再说");
			flag = false;
			loadUserInfo(AlrozoApp.getSharedPreference().getString(
					"customer_id", ""), userCenterInfoObserverImpl);
			break;
		case R.id.public_title_left_iv:
			TCAgent.onEvent(this, "button", "注册预测额度-返回");
			flag = false;
			loadUserInfo(AlrozoApp.getSharedPreference().getString(
					"customer_id", ""), userCenterInfoObserverImpl);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The back key does not finish directly. The activity closes only after the user info
		// loads, so with no network or a failed request it stays open.
		flag = false;
		loadUserInfo(AlrozoApp.getSharedPreference().getString("customer_id",
				""), userCenterInfoObserverImpl);
	}

	private void loadUserInfo(String custId,
			AlrozoObserver.UserCenterInfoObserver userCenterInfoObserver) {

		if (!NetWorkUtils.isNetworkConnected(ForecastLimitActivity.this)) {
			ToastUtils.showToast(ForecastLimitActivity.this,
					R.string.net_not_connected);
			return;
		}
		// Closed by dismissDialog on success, on any parse or server failure and in onFailure.
		showDialog("正在加载，请稍等~");

		HttpRequest request = AppRequestFactory.createUserInfoRequest(custId);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);

				Gson gson = new Gson();
				try {
					UserCenterInfoData userCenterInfoData = gson.fromJson(
							String.valueOf(content), UserCenterInfoData.class);
					if (userCenterInfoData != null) {
						if (userCenterInfoData.getSuccessful() == 1) {
							UserCenterInfo userCenterInfo = userCenterInfoData
									.getData();
							// The customer id comes from the outer response and is copied into the
							// info before it is saved.
							if (userCenterInfo != null) {
								// 保存
								userCenterInfo
										.setCustomerid(userCenterInfoData
												.getCustId());
								AccountManager.setUserCenterInfo(userCenterInfo);
							}
							dismissDialog();
							
							// Login observers are notified before the callback finishes this
							// activity.
							AlrozoAgent.getAlrozoAgent()
									.notifyLoginStateObservers(true);

							if (userCenterInfoObserver != null) {
								userCenterInfoObserver.handle(true);

							}
							// Returning here means the shared error toast below runs only for a
							// null response, a successful value other than 1, or a parse
							// exception.
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				dismissDialog();
				ToastUtils.showToast(getApplicationContext(), R.string.net_error);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				dismissDialog();
				ToastUtils.showToast(getApplicationContext(), R.string.net_error);
			}

			@Override
			public void onStart() {
				super.onStart();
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

	private class UserCenterInfoObserverImpl implements
			AlrozoObserver.UserCenterInfoObserver {

		@Override
		public void handle(boolean isSuccess) {
			// loadUserInfo only ever passes true, so the false branch never does anything.
			if (isSuccess) {
				AlrozoApp.clearStack();
				Intent intent = new Intent(ForecastLimitActivity.this,
						MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				if (flag) {
					intent.putExtra("AchievementActivity",
							"AchievementActivity");
				}
				startActivity(intent);
				// Result code 238 is set before finish so the caller receives it.
				setResult(238);
				finish();
			}
		}
	}

	/**
	 * One shared instance serves all four exit paths and reads flag only when the response
	 * arrives.
	 */
	private UserCenterInfoObserverImpl userCenterInfoObserverImpl = new UserCenterInfoObserverImpl();

}
