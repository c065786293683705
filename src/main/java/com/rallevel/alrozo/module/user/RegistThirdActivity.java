/*
 * Runs the third registration step that the boss, owner and staff screens share. initViews takes
 * the in-progress RegistUser from the intent, or makes a blank one, and wires the agreement
 * checkbox and the commit button. The commit button calls check(), which a subclass overrides to
 * validate its own fields and then pass a partly filled RegistThreeRequest to commit. commit
 * refuses to send unless the network is up, the agreement is ticked and a city is known. It then
 * adds email, location and device details and sends the request; on success it stores the returned
 * customer id, shows a dialog leading to the main screen, and posts the location. When the app has
 * no cached network IP, onCreate registers an observer to fetch one, and onDestroy removes it.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.register.RegistionThreeInfo;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.other.api.location.LocationRequest;
import com.rallevel.alrozo.model.common.message.LocationResponse;
import com.rallevel.alrozo.model.common.message.RegistThreeRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DeviceUtil;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.RegistUser;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 注册第三步
 */
public abstract class RegistThirdActivity extends ChangeRoleBaseActivity {

	protected final int REGIST_REQUEST_CODE = 239;

	/**
	 * Subclasses fill the _0x_Str fields from their inputs in check() before calling commit.
	 * commit itself reads only _03_Str, as the request email, and _03_Str_save, as the email
	 * written into registUser.
	 */
	protected String _01_Str;

	protected String _02_Str;

	protected String _03_Str;
	protected String _03_Str_save;

	protected CheckBox xieyiCB;

	protected TextView xieyiTV;

	/**
	 * Draft of the registration. It comes from the intent or is created empty in initViews, and
	 * subclasses may replace it with a draft saved in preferences; commit writes the email into it
	 * and persists it with saveToJson.
	 */
	protected RegistUser registUser;
	/**
	 * IP copied from the app on create, or delivered later by NetIpObserverImpl; commit uses it
	 * only when the app-wide value is still empty.
	 */
	private String androidDeviceNetIp;
	private NetIpObserverImpl netIpObserverImpl = new NetIpObserverImpl();

	private String getAndroidDeviceNetIp() {
		return androidDeviceNetIp;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		androidDeviceNetIp = AlrozoApp.getAndroidDeviceNetIp();
		// The observer is registered before the lookup starts so that the lookup's answer reaches
		// this activity.
		if (TextUtils.isEmpty(androidDeviceNetIp)) {
			AlrozoAgent.getAlrozoAgent().addNetIpObserver(netIpObserverImpl);
			DeviceUtil.reqMobileNetworkIp();
		}
	};

	@Override
	protected void onDestroy() {
		// Unregistering here keeps later IP results from being delivered to an activity that is
		// being destroyed.
		AlrozoAgent.getAlrozoAgent().removeNetIpObserver(netIpObserverImpl);
		super.onDestroy();
	}

	protected void initViews() {
		// An intent extra takes priority; without one a blank RegistUser is used, so registUser is
		// non-null when this method returns.
		if (getIntent().getSerializableExtra("RegistUser") != null) {
			registUser = (RegistUser) getIntent().getSerializableExtra(
					"RegistUser");
		} else {
			registUser = new RegistUser();
		}
		// The base class has its own registUser field, which this one hides; both must point at
		// the same draft object.
		super.registUser = registUser;
		initAddress();
		xieyiCB = (CheckBox) findViewById(R.id.regist03_checkbox);
		xieyiTV = (TextView) findViewById(R.id.regist03_xieyi);
		xieyiTV.setText(Html.fromHtml("<u>服务与隐私协议</u>"));
		xieyiTV.setOnClickListener(this);
		// The listener only records analytics events; commit reads the agreement from the checkbox
		// state itself.
		xieyiCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					TCAgent.onEvent(RegistThirdActivity.this, "选择框",
							"注册3-2-服务协议(1同意)");// 统计点
				} else {
					TCAgent.onEvent(RegistThirdActivity.this, "选择框",
							"注册3-2-服务协议(2不同意)");// 统计点
				}
			}
		});
		commitBtn = (Button) findViewById(R.id.regist03_commit_btn);
		commitBtn.setOnClickListener(this);
	}

	private Button commitBtn;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.regist03_xieyi:
			TCAgent.onEvent(this, "点击项", "注册3-4-Wecash服务协议");// 统计点
			Intent intent = new Intent(this, XieyiActivity.class);
			startActivity(intent);
			break;
		case R.id.regist03_commit_btn:
			TCAgent.onEvent(this, "button", "注册3-提交");// 统计点
			check();
			break;
		case R.id.public_title_left_iv:
			TCAgent.onEvent(this, "button", "注册3-返回");// 统计点
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Empty hook. A subclass overrides it to validate its inputs and call commit; without an
	 * override, the commit button does nothing beyond its analytics event.
	 */
	protected void check() {

	};

	/**
	 * 提交填写的信息
	 */
	protected void commit(RegistThreeRequest data) {
		// The gates are checked in order, and only the first failure shows a toast. For example,
		// when offline with the box unticked, only the network message appears and nothing is
		// sent.
		if (!NetWorkUtils.isNetworkConnected(this)) {// 检测当前网络
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else if (!xieyiCB.isChecked()) {
			ToastUtils.showToast(this, "请先同意服务与隐私协议");
		} else if (TextUtils.isEmpty(AlrozoApp.getCity())) {
			ToastUtils.showToast(this, "定位失败，请选择您的现居住地");
		} else {
			// Customer id stored from an earlier step; it is an empty string if none has been
			// saved.
			data.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString(
					"customer_id", ""));
			data.setEmail(_03_Str);
			if (registUser != null) {
				registUser.setEmail(_03_Str_save);
				registUser.saveToJson();
			}
			data.setLatiude(String.valueOf(AlrozoApp.getLatitude()));
			data.setLongitude(String.valueOf(AlrozoApp.getLongitude()));
			// Sent as "province,city", using the location the app has already resolved.
			data.setAddress(AlrozoApp.getInstance().province + ","
					+ AlrozoApp.getCity());
			data.setAndroidMac(DeviceUtil.getMacAddress(this));
			data.setAdpromoteFrom(DeviceUtil.getChannel(this));
			// IP fallback chain: the app-wide cached value, then this activity's copy from the
			// observer, then the local address from DeviceUtil.getDeviceIp.
			String androidNetIp = AlrozoApp.getAndroidDeviceNetIp();
			if (TextUtils.isEmpty(androidNetIp)) {
				androidNetIp = getAndroidDeviceNetIp();
			}
			if (TextUtils.isEmpty(androidNetIp)) {
				androidNetIp = DeviceUtil.getDeviceIp(this);
			}
			data.setAndroidIp(androidNetIp);
			data.setDeviceId(DeviceUtil.getDeviceId(this));
			data.setVersion(DeviceUtil.getOSVersion());
			data.setResolution(DeviceUtil.getResolution(this));
			data.setAndroidID(DeviceUtil.getAndroidId(this));
			data.setAppVersion_AN(DeviceUtil.getClientVersion(this));
			data.setTalkingDeviceId(DeviceUtil.getTalkingDataDeviceId(this));
			// The button is disabled before sending to block double submission. The failure,
			// bad-connection and success callbacks re-enable it, and so does the 3000 ms timer
			// below.
			isEnabledButton(false);
			HttpRequest httpRequest = AppRequestFactory
					.createRegisterThreeRequest(data);
			httpRequest.setResponseHandler(new ResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					isEnabledButton(false);
					showLoading("正在请求，请稍等~",
							false);
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					isEnabledButton(true);
					try {
						Gson gson = new Gson();
						RegistionThreeInfo result = gson.fromJson(
								String.valueOf(content),
								RegistionThreeInfo.class);
						if (result != null) {
							// A success flag of "1" stores the new customer id for later requests.
							// sendLocation runs as soon as the dialog is shown, not when the user
							// dismisses it.
							if ("1"
									.equals(result.getSuccessful())) {
								AlrozoApp.getSharedPreference().edit()
										.putString("customer_id", result.getCustId())
										.commit();
								DialogUtils
										.showBankcardIsActiveDialog(
												"验证邮件已发送至您的邮箱,点击邮件认证有利于提升额度哦~\n注册成功,奖励300We积分",
												RegistThirdActivity.this,
												new AlrozoObserver.UserRegisterSuccessObserver() {

													@Override
													public void handle() {
														finish();
														AlrozoApp.clearStack();
														IntentUtils
																.showMainActivity(RegistThirdActivity.this);
													}
												});
								sendLocation();
							} else {
								// A failType of "1" shows the already-registered toast. With null
								// data the comparison is against "", so the server's error
								// description is shown instead.
								if ("1".equals(result.getData() != null ? result.getData().getFailType() : "")) {
									ToastUtils.showToast(
											RegistThirdActivity.this,
											"该号不幸已被注册");
								} else
									ToastUtils.showToast(
											RegistThirdActivity.this,
											result.getErrorDescription());
							}
						}
					} catch (Exception e) {
						// Parse errors are only printed; the loading view has already closed and
						// the button is enabled again.
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					closeLoading();
					isEnabledButton(true);
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					isEnabledButton(true);
					closeLoading();
					ToastUtils.showToast(RegistThirdActivity.this,
							R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
			// The timer re-enables the button 3000 ms later even if no callback has arrived yet;
			// the call after it keeps the button disabled until then.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					isEnabledButton(true);
				}
			}, 3000);
			isEnabledButton(false);
		}
	}

	private void isEnabledButton(boolean isEnabled) {
		commitBtn.setEnabled(isEnabled);
	}

	/**
	 * Posts the city, coordinates, address and province with source "0", tagged with the customer
	 * id that was just stored. Only a failure is acted on: it dismisses a dialog and toasts the
	 * exception message.
	 */
	private void sendLocation() {// 发送经纬度
		LocationRequest requset = new LocationRequest();
		requset.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString(
				"customer_id", ""));
		requset.setCity(AlrozoApp.getCity());
		requset.setLatitude("" + AlrozoApp.getLatitude());
		requset.setLocaiton(AlrozoApp.getAddress());
		requset.setLongitude("" + AlrozoApp.getLongitude());
		requset.setProvince(AlrozoApp.getInstance().province);
		requset.setSource("0");
		NetworkTask<LocationRequest, Void, LocationResponse> task = new NetworkTask<LocationRequest, Void, LocationResponse>(
				LocationResponse.class, "https://android.app.example/androidapi/adr/location");
		task.execute(new AsyncTaskHandler<LocationRequest, Void, LocationResponse>() {

			@Override
			public void onTaskStart() {

			}

			@Override
			public void onTaskProgress(Void... value) {

			}

			@Override
			public void onTaskFinish(LocationResponse result) {
			}

			@Override
			public void onTaskFailed(LocationResponse result, Exception exception) {
				dismissDialog();
				ToastUtils.showToast(
						RegistThirdActivity.this,
						exception.getMessage());
			}

		}, requset);
	}

	/**
	 * On success it keeps the IP here and in the app. Each failure issues a new lookup, so lookups
	 * repeat until one succeeds or onDestroy removes the observer.
	 */
	private class NetIpObserverImpl implements AlrozoObserver.NetIpObserver {

		@Override
		public void handle(String netIp, boolean result) {
			if (result) {
				androidDeviceNetIp = netIp;
				AlrozoApp.setAndroidDeviceNetIp(androidDeviceNetIp);
			} else {
				DeviceUtil.reqMobileNetworkIp();
			}
		}
	}
}
