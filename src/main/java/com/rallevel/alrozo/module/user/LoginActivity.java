/*
 * Runs a login screen that takes either a mobile number or an ID-card number, plus a password. It
 * checks them locally, then posts a login request. The saved "login_type" preference picks which
 * identifier row shows first, and isMobileLogin tracks that choice; a dialog and results from the
 * password and registration screens can switch it. Status fields in the server response choose the
 * next step: store the customer id, offer registration, switch to ID login, load the user profile,
 * or query registration data. A successful profile load ends in the inner observer, which clears
 * the activity stack and opens the main screen.
 */
package com.rallevel.alrozo.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.api.UserCenterInfoData;
import com.rallevel.alrozo.api.register.RegistQueryFirstRespose;
import com.rallevel.alrozo.other.config.ShareValues;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.AlrozoLogManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.api.login.LoginInitRequest;
import com.rallevel.alrozo.model.common.message.LoginInitResponse;
import com.rallevel.alrozo.model.common.message.RegistQueryOneRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.PassUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tendcloud.tenddata.TCAgent;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText accountET, idET;

	private EditText pwdET;
	private Button loginBtn;
	/**
	 * True when the phone row is the active identifier. initViews sets it from the preference, and
	 * showIdLoginDialog and onActivityResult can change it later.
	 */
	private boolean isMobileLogin = true;
	/**
	 * Flipped on each tap of the visibility icon; it holds the state the field is currently in.
	 */
	private boolean passIsVisible = false;
	private ImageView loginPassVisibleIV;
	private TextView forgetPwdTv;

	private View accountV;

	private View idV;

	private LoadingUtils loadingUtils;

	/**
	 * Request codes that onActivityResult matches. FINDPASS_REQUEST_CODE is also compared as a
	 * result code coming back from registration.
	 */
	private final int REGIST_REQUEST_CODE = 239;
	private final int FINDPASS_REQUEST_CODE = 238;
	private final int FINDPASS_TO_REGIST_REQUEST_CODE = 237;
	/**
	 * Written only by judgeLoginType, so these hold the last identifier that passed validation.
	 * Later handlers read them instead of the text fields.
	 */
	String account = "", idStr = "";

	private ImageView accountClearIV, pwdClearIV, idClearIV;
	/**
	 * Kept as a field so notifyFinish can call handle(true) on it once the profile has loaded.
	 */
	private UserCenterInfoObserverImpl userCenterInfoObserverImpl = new UserCenterInfoObserverImpl();
	private String customerId;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_login;
	}

	@Override
	protected void initViews() {
		loadingUtils = new LoadingUtils(this);
		showLeftBtn(R.drawable.back, this);
		showRightBtn("注册", this);
		accountV = findViewById(R.id.login_accounts_ll);
		accountClearIV = (ImageView) findViewById(R.id.login_accounts_clear_iv);
		accountET = (EditText) findViewById(R.id.login_accounts_et);
		LogRequest logAccountET = new LogRequest();
		logAccountET.setName("登陆");
		logAccountET.setOpName("手机号");
		logAccountET.setOpType("3");
		// The pattern accepts 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more. For
		// example, 13812345678 passes and 12812345678 does not.
		setTextChangedListener_(accountET, accountClearIV,
				"[1][34578]\\d{9}", "请输入正确的手机号码", "", "登录-3-手机号", this,
				logAccountET);
		idV = findViewById(R.id.login_id_ll);
		idClearIV = (ImageView) findViewById(R.id.login_id_clear_iv);
		idET = (EditText) findViewById(R.id.login_id_et);
		setTextChangedListener(idET, idClearIV);
		idET.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On losing focus, a non-empty string from IDCardValidate is treated as an error.
				// Non-blank bad input gets a toast and red text, blank input is left alone, and
				// exceptions are printed and ignored.
				if (!hasFocus) {
					try {
						if (!StringUtil.isBlank(idET.getText().toString())
								&& !TextUtils.isEmpty(IDCardUtils
										.IDCardValidate(idET.getText()
												.toString()))) {
							ToastUtils.showToast(LoginActivity.this,
									R.string.id_error);
							idET.setTextColor(Color.RED);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {

					// On regaining focus the text goes back to black, clearing any red mark. A
					// non-empty current value is uploaded as a log entry.
					TCAgent.onEvent(LoginActivity.this, "输入框", "登录-3-身份证号码");
					idET.setTextColor(Color.BLACK);
					String nameText = idET.getText().toString().trim();

					if (!TextUtils.isEmpty(nameText)) {
						LogRequest logRequest = new LogRequest();
						logRequest.setName("登陆");
						logRequest.setOpName("输入框-身份证号码");
						logRequest.setOpType("3");
						logRequest.setOpValue(nameText);
						AlrozoLogManager.uploadAppLog(logRequest);
					}
				}
			}
		});

		// Both rows are hidden first so only one is visible afterwards. A missing preference falls
		// back to mobile login.
		idV.setVisibility(View.GONE);
		accountV.setVisibility(View.GONE);
		String loginType = AlrozoApp.getSharedPreference().getString(
				"login_type", ShareValues.LOGIN_TYPE_MOBILE);
		if (loginType.equals(ShareValues.LOGIN_TYPE_MOBILE)) {
			accountV.setVisibility(View.VISIBLE);
			isMobileLogin = true;
		} else {
			idV.setVisibility(View.VISIBLE);
			isMobileLogin = false;
		}

		pwdClearIV = (ImageView) findViewById(R.id.login_password_clear_iv);
		pwdET = (EditText) findViewById(R.id.login_password_et);
		LogRequest logRequestPwd = new LogRequest();
		logRequestPwd.setName("登陆");
		logRequestPwd.setOpName("密码");
		logRequestPwd.setOpType("3");
		PassUtils.judgePassEditText_(this, pwdET, pwdClearIV, "登录-3-密码",
				logRequestPwd);

		forgetPwdTv = (TextView) findViewById(R.id.login_forget_pass_tv);
		forgetPwdTv.setText(Html.fromHtml("<u>" + "忘记/设置密码?" + "</u>"));
		forgetPwdTv.setOnClickListener(this);

		loginBtn = (Button) findViewById(R.id.login_login_btn);
		loginBtn.setOnClickListener(this);
		loginPassVisibleIV = (ImageView) findViewById(R.id.login_pass_visible_iv);
		loginPassVisibleIV.setOnClickListener(this);
	}

	@Override
	protected String getTitleStr() {
		return "登录";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:
			TCAgent.onEvent(this, "button", "登录" + "-" + "返回");
			finish();
			break;
		case R.id.login_login_btn:
			TCAgent.onEvent(this, "button", "登录" + "-" + "登录");
			login();
			break;
		case R.id.login_forget_pass_tv:
			TCAgent.onEvent(this, "点击项", "登录" + "-4-" + "忘记／设置登录密码");
			Intent intent = new Intent(this, FindPassActivity.class);
			// The number is prefilled only when it is valid. In ID mode ISMOBILE=false is sent
			// even when the ID fails validation, so the next screen still knows the identifier
			// type.
			if (isMobileLogin) {
				if (MatchUtils.isMobileRight(accountET.getText().toString())) {
					intent.putExtra("ACCOUNT", accountET.getText().toString());
				}
			} else {

				try {
					if (TextUtils.isEmpty(IDCardUtils.IDCardValidate(idET
							.getText().toString()))) {
						intent.putExtra("ACCOUNT", idET.getText().toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				intent.putExtra("ISMOBILE", false);
			}
			intent.putExtra("FINDPASS", true);
			intent.putExtra("forget_pwd", true);
			startActivityForResult(intent, FINDPASS_REQUEST_CODE);
			break;
		case R.id.public_title_right_tv:
			TCAgent.onEvent(this, "button", "登录" + "-" + "注册");
			Intent mainActivity = new Intent(this, RegistFirstActivity.class);
			mainActivity.putExtra("FROM", "LOGIN");
			// Reads the phone field in either mode and passes it only when it is a valid number.
			if (MatchUtils.isMobileRight(accountET.getText().toString())) {
				mainActivity.putExtra("ACCOUNT", accountET.getText().toString());
			}
			startActivityForResult(mainActivity, REGIST_REQUEST_CODE);
			break;

		case R.id.login_pass_visible_iv:
			// Each branch sets the icon and input type for the new state, and the flag is flipped
			// after the switch.
			if (passIsVisible) {
				TCAgent.onEvent(this, "选择框", "登录" + "-2-" + "密码是否可见（2不可见）");
				loginPassVisibleIV.setImageResource(R.drawable.switch_off);
				pwdET.setInputType(129);
			} else {
				TCAgent.onEvent(this, "选择框", "登录" + "-2-" + "密码是否可见（1可见）");
				loginPassVisibleIV.setImageResource(R.drawable.switch_on);
				pwdET.setInputType(144);
			}
			passIsVisible = !passIsVisible;
			break;
		}
	}

	/**
	 * 登录方法
	 */
	private void login() {
		// 隐藏输入键盘
		hideInputMethod();
		// Besides validating, this stores the entered identifier into account or idStr, which the
		// request below reads.
		boolean loginTypeValid = judgeLoginType();

		if (loginTypeValid) {// 手机号码或者身份证号码合法
			String pwd = pwdET.getText().toString();
			LoginInitRequest req = new LoginInitRequest();
			Logger.e("isMobileLogin:" + isMobileLogin);
			// Only the active identifier is sent; the other is set to an empty string.
			if (isMobileLogin) {
				req.setPhoneNum(account);
				req.setIdcard("");
			} else {
				req.setPhoneNum("");
				Logger.e("req.setIdcard:" + idStr);
				req.setIdcard(idStr);
			}
			req.setPassword(pwd);
			// A bad password only shows a toast inside checkPwd, and no request is made.
			if (checkPwd(pwd)) { // 密码格式正确
				createLoginReq(req);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}

	private void createLoginReq(LoginInitRequest req) {
		// When offline only a toast is shown, and no request or progress dialog appears.
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {

			HttpRequest httpRequest = AppRequestFactory.createLoginRequest(req);
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					// The progress dialog opened here is closed in each of the three outcome
					// callbacks.
					loadingUtils.showProgress("正在登录，请稍等...");
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// The progress is closed before parsing, so a parse exception is only printed
					// and the user sees no message.
					try {
						loadingUtils.closeProgress();
						Gson gson = new Gson();
						LoginInitResponse result = gson.fromJson(
								String.valueOf(content), LoginInitResponse.class);
						loginSuccessDoLogic(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					loadingUtils.closeProgress();
					ToastUtils.showToast(LoginActivity.this,
							getString(R.string.net_error));
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					loadingUtils.closeProgress();
					ToastUtils.showToast(getApplicationContext(),
							R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	/**
	 * 根据登录返回的状态进行后续处理
	 */
	private void loginSuccessDoLogic(LoginInitResponse result) {
		// A null result from Gson gets the generic network error.
		if (result != null) {

			// The phone value is saved before any status is checked, so failed logins store it
			// too. In ID mode it holds whatever phone last validated, or "".
			Util.saveSharePersistent(this, "account", account);
			// Branches are ordered: status 1, 0, 2, 4, 3 come first, and isPassword and
			// isTruePassword are read only when the status matches none of those. For example,
			// status "5" with isPassword "0" opens the no-password dialog, while status "1" with
			// isPassword "0" is handled as registered.
			if ("1".equals(result.getSuccessful())) {
				if (result.getData() != null) {
					// Observers are told the user is logged in, but this branch does not close the
					// screen.
					if ("1".equals(result.getData().getStatus())) { // 已注册
						AlrozoApp.getInstance().setSharedPreference(
								"customer_id", result.getCustId());
						AlrozoApp.getInstance().setSharedPreference(
								"customer_photo_url", result.getData()
										.getHeadPicPath());
						AlrozoAgent.getAlrozoAgent()
								.notifyLoginStateObservers(true);
					} else if ("0".equals(result.getData().getStatus())) {// 用户没注册
						dismissDialog();
						showRegisterDialog();
					} else if ("2".equals(result.getData().getStatus())) {// 跳到注册相关页面
						// getUserInfo queries with the customer_id held in shared
						// preferences, so this branch writes the returned id first.
						AlrozoApp.getInstance().setSharedPreference(
								"customer_id", result.getCustId());
						getUserInfo();
					} else if ("4".equals(result.getData().getStatus())) {// 证件号码是否重复
						dismissDialog();
						showIdLoginDialog();
					} else if ("3".equals(result.getData().getStatus())) {
						ToastUtils.showToast(this, result.getErrorDescription());
					} else if ("0".equals(result.getData().getIsPassword())) {// 登录密码是否设置
						dismissDialog();
						noLoginPasswordDialog(result);
					} else if ("1".equals(result.getData().getIsTruePassword())) {// 登录密码是否正确
						dismissDialog();
						AlrozoApp.getInstance().setSharedPreference(
								"customer_id", result.getCustId());
						AlrozoApp.getInstance().setSharedPreference(
								"customer_photo_url", result.getData()
										.getHeadPicPath());
						loadUserInfo(result.getCustId(),
								userCenterInfoObserverImpl);
					} else {
						dismissDialog();
						ToastUtils.showToast(this, result.getErrorDescription());
					}
				} else {
					dismissDialog();
					ToastUtils.showToast(this, result.getErrorDescription());
				}
			} else {
				dismissDialog();
				ToastUtils.showToast(this, result.getErrorDescription());
			}
		} else {
			dismissDialog();
			ToastUtils.showToast(this, R.string.net_error);
		}
	}

	/**
	 * 判断用户登录时所使用的填写信息是否有效
	 */
	private boolean judgeLoginType() {
		// Returns true only for the currently active field. A failure shows a toast and leaves the
		// request unbuilt.
		if (isMobileLogin) {
			account = accountET.getText().toString();
			if (!MatchUtils.isMobileRight(account)) {// 如果手机号码不合法
				ToastUtils.showToast(this, R.string.mobile_error);
				return false;
			}
		} else {
			idStr = idET.getText().toString();
			try {
				// An empty string from IDCardValidate means valid. An exception also counts as
				// invalid and shows the same toast.
				if (!TextUtils.isEmpty(IDCardUtils.IDCardValidate(idStr))) {// 如果身份证号码不合法
					ToastUtils.showToast(this, R.string.id_error);
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showToast(this, R.string.id_error);
				return false;
			}
		}

		return true;
	}

	/**
	 * 判断登录密码格式
	 * 
	 * @param pwd
	 *            String 密码
	 *            
	 */
	private boolean checkPwd(String pwd) {
		// Length is checked first, so "abc" gets the length message, not the format one. Only
		// strings of six or more characters reach isPwdRight.
		if (pwd.length() < 6) {// 如果密码长度小于6
			ToastUtils.showToast(this, R.string.pwd_length_error);
		} else if (!MatchUtils.isPwdRight(pwd)) { // 密码格式不正确
			ToastUtils.showToast(this, R.string.pwd_format_error);
		} else {
			return true;
		}

		return false;
	}

	/**
	 * 隐藏键盘
	 */
	private void hideInputMethod() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding uses the window token of the currently focused view.
		boolean isOpen = imm.isActive();// isOpen若返回true，则表示输入法打开
		if (isOpen) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void noLoginPasswordDialog(LoginInitResponse result) {
		// Without braces, only the dialog call depends on this exact error text. Any other text
		// leaves the user with no message.
		if ("无登陆密码！".equals(result.getErrorDescription()))
			DialogUtils.showTwoBtnDialog("您没设置登录密码", "设置",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(LoginActivity.this,
									FindPassActivity.class);
							// Takes the phone field even when the screen is in ID mode.
							intent.putExtra("ACCOUNT", accountET.getText()
									.toString());
							intent.putExtra("FINDPASS", true);
							startActivityForResult(intent,
									FINDPASS_REQUEST_CODE);
						}
					}, "重新填写", null);

	}

	/**
	 * Confirming only swaps the visible row and mode. Entered values stay, and the user has to tap
	 * login again.
	 */
	private void showIdLoginDialog() {
		DialogUtils.showTwoBtnDialog("您的手机号重复啦，用身份证号试试", "取消", null, "确定",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						idV.setVisibility(View.VISIBLE);
						accountV.setVisibility(View.GONE);
						isMobileLogin = false;
					}
				});
	}

	private void showRegisterDialog() {
		// The message follows the current mode. The validated phone is forwarded only in mobile
		// mode.
		String content = isMobileLogin ? "这个手机号好陌生，要不要注册一下？" : "这个身份证号好陌生，要不要注册一下？";
		DialogUtils.showTwoBtnDialog(content, "注册", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this,
						RegistFirstActivity.class);
				if (isMobileLogin) {
					intent.putExtra("ACCOUNT", account);
				}
				startActivityForResult(intent, REGIST_REQUEST_CODE);
			}
		}, "重新填写", null);
	}

	/**
	 * Reacts only to success: clears the activity stack, finishes this screen and opens the main
	 * activity. A false value does nothing.
	 */
	private class UserCenterInfoObserverImpl implements
			AlrozoObserver.UserCenterInfoObserver {

		@Override
		public void handle(boolean isSuccess) {
			if (isSuccess) {
				AlrozoApp.clearStack();
				finish();
				IntentUtils.showMainActivity(LoginActivity.this);
			}
		}

	}

	/**
	 * Calls the observer directly with true, then notifies the contact-upload observers.
	 */
	private void notifyFinish() {
		if (userCenterInfoObserverImpl != null) {
			userCenterInfoObserverImpl.handle(true);
		}
		AlrozoAgent.getAlrozoAgent().notifyUploadContactInfoObserver();
	}

	/**
	 * The server's custId is copied onto the profile before AccountManager stores it.
	 */
	private void loadUserInfo(String custId,
			AlrozoObserver.UserCenterInfoObserver userCenterInfoObserver) {
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			HttpRequest httpRequest = AppRequestFactory
					.createUserInfoRequest(custId);
			httpRequest.setResponseHandler(new ResponseHandler() {

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					Gson gson = new Gson();
					try {
						UserCenterInfoData userCenterInfoData = gson.fromJson(
								String.valueOf(content),
								UserCenterInfoData.class);

						// Success is the numeric 1 here, unlike the string "1" in the login
						// response. A null data block still notifies observers and finishes.
						if (userCenterInfoData != null
								&& userCenterInfoData.getSuccessful() == 1) {
							UserCenterInfo userCenterInfo = userCenterInfoData
									.getData();
							if (userCenterInfo != null) {

								userCenterInfo.setCustomerid(userCenterInfoData
										.getCustId());
								AccountManager.setUserCenterInfo(userCenterInfo);
							}
							AlrozoAgent.getAlrozoAgent()
									.notifyLoginStateObservers(true);
							dismissDialog();
							notifyFinish();

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					ToastUtils.showToast(getApplicationContext(),
							R.string.net_error);
				}

				@Override
				public void onStart() {
					super.onStart();

				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					loadingUtils.closeProgress();
					ToastUtils.showToast(getApplicationContext(),
							R.string.net_error);
				}
			});

			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	/**
	 * 查询注册信息并跳转到注册页面
	 */
	protected void getUserInfo() {
		// The customer id comes from shared preferences, and an empty string is sent when it is
		// absent.
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {

			RegistQueryOneRequest request = new RegistQueryOneRequest();
			request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString(
					"customer_id", ""));

			HttpRequest httpRequest = AppRequestFactory
					.createRegisterQueryOneRequest(request);
			httpRequest.setResponseHandler(new ResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();

				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					Gson gson = new Gson();
					try {
						RegistQueryFirstRespose result = gson.fromJson(
								String.valueOf(content),
								RegistQueryFirstRespose.class);
						if (result != null) {
							// Success stores the returned id again. Only a non-null data block
							// opens registration, passing that data and the password as typed.
							// Null data shows nothing.
							if ("1".equals(result.getSuccessful())) {
								AlrozoApp.getInstance().setSharedPreference(
										"customer_id", result.getCustId());
								if (result.getData() != null) {
									ToastUtils.showToast(LoginActivity.this,
											"请先完成授权~");
									AlrozoAgent.getAlrozoAgent()
											.notifyLoginStateObservers(true);
									Intent intent = new Intent(
											LoginActivity.this,
											RegistFirstActivity.class);
									intent.putExtra("RegistQueryOneResponseData",
											result.getData());
									intent.putExtra("PASSWORD", pwdET.getText()
											.toString());
									startActivity(intent);
								}
							} else {
								AlrozoAgent.getAlrozoAgent()
										.notifyLoginStateObservers(false);
								dismissDialog();
								ToastUtils.showToast(LoginActivity.this,
										result.getErrorDescription());
							}
						} else {
							AlrozoAgent.getAlrozoAgent()
									.notifyLoginStateObservers(false);
							dismissDialog();
							ToastUtils.showToast(LoginActivity.this,
									R.string.net_error);
						}
					} catch (Exception e) {
						ToastUtils.showToast(LoginActivity.this,
								R.string.net_error);
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					ToastUtils.showToast(LoginActivity.this,
							R.string.net_error);
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					ToastUtils.showToast(getApplicationContext(),
							R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The four checks are independent ifs, not else-if. A registration result equal to
		// FINDPASS_REQUEST_CODE is passed on to this screen's caller, and this screen closes.
		if (requestCode == REGIST_REQUEST_CODE
				&& resultCode == FINDPASS_REQUEST_CODE) {
			setResult(FINDPASS_REQUEST_CODE, data);
			finish();
		}
		// Result 208 from the password screen opens registration. In mobile mode every extra from
		// the returned intent is copied over.
		if (requestCode == FINDPASS_REQUEST_CODE
				&& resultCode == 208) {

			Intent intent = new Intent(this, RegistFirstActivity.class);

			if (isMobileLogin) {
				intent.putExtras(data);
			}
			intent.putExtra("FROM", "LOGIN");
			startActivityForResult(intent, FINDPASS_TO_REGIST_REQUEST_CODE);
		}
		// RESULT_OK switches to the identifier type the password screen reports, defaulting to
		// mobile when isMobile is absent, and fills that field with ACCOUNT.
		if (requestCode == FINDPASS_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			if (data.getBooleanExtra("isMobile", true)) {
				if (idV != null)
					idV.setVisibility(View.GONE);
				accountV.setVisibility(View.VISIBLE);
				isMobileLogin = true;
				accountET.setText(data.getStringExtra("ACCOUNT"));
			} else {
				if (idV != null)
					idV.setVisibility(View.VISIBLE);
				accountV.setVisibility(View.GONE);
				isMobileLogin = false;
				idET.setText(data.getStringExtra("ACCOUNT"));
			}
		}
		// Result 255 from registration reopens the password screen with the same extras as a
		// forgot-password tap.
		if (requestCode == FINDPASS_TO_REGIST_REQUEST_CODE
				&& resultCode == 255) {
			TCAgent.onEvent(this, "点击项", "登录" + "-4-" + "忘记／设置登录密码");
			Intent intent = new Intent(this, FindPassActivity.class);
			if (isMobileLogin) {
				if (MatchUtils.isMobileRight(accountET.getText().toString())) {
					intent.putExtra("ACCOUNT", accountET.getText().toString());
				}
			} else {

				try {
					if (TextUtils.isEmpty(IDCardUtils.IDCardValidate(idET
							.getText().toString()))) {
						intent.putExtra("ACCOUNT", idET.getText().toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				intent.putExtra("ISMOBILE", false);
			}
			intent.putExtra("FINDPASS", true);
			intent.putExtra("forget_pwd", true);

			startActivityForResult(intent, FINDPASS_REQUEST_CODE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
