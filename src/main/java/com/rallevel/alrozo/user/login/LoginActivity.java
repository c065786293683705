/*
 * Login screen where the user signs in with a mobile number or an ID-card number plus a password,
 * then moves on to the main screen. parseIntent reads the launch extras before the layout is set.
 * initViews wires the fields and shows only the layout for the remembered login type. onClick
 * dispatches register, forgot-password, login and password-visibility taps. A login tap runs
 * attemptLogin, which validates the account, then the password, and sends the request through
 * sendLoginRequest. LoginResponseHandler reports back through onLoginSuccess, and isMobileLogin
 * chooses which field each step reads.
 */
package com.rallevel.alrozo.user.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.dialogutil.CacheUtils;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.api.login.LoginInitRequest;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.config.ShareValues;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.BIManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.other.utils.InputMethodUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NavigationControlViewUtil;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.PassUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.user.register.RegisterNewActivity;
import com.rallevel.alrozo.utils.DateUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.Date;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private Logger logger = new Logger(LoginActivity.class);

	private View mobileLoginLayout; // 手机登陆
	/**
	 * mobileEdit and idCardEdit are package-visible because IdCardFocusListener and
	 * LoginResponseHandler read them directly.
	 */
	EditText mobileEdit;
	private View idCardLayout; // 身份证登陆
	EditText idCardEdit;

	private EditText passwordEdit;
	private TextView forgetPasswordText;
	private Button loginButton;
	/**
	 * Set in initViews from the stored login type. Every later choice between mobile and ID-card
	 * handling reads it.
	 */
	private boolean isMobileLogin = true;
	/**
	 * Tracks what the password toggle currently shows and is flipped after each toggle tap.
	 */
	private boolean isPasswordVisible = false;
	private ImageView passwordToggle;
	/**
	 * Captured once in onCreate and reused as the start time of each BI record this screen builds.
	 */
	private String startTime;
	/**
	 * Rebuilt on each login tap and later passed to MainActivity by onLoginSuccess, so it is set
	 * before any successful response arrives.
	 */
	private BIEntity biEntity;
	private final int registerRequestCode = 239;
	private final int secondRequestCode = 238;
	private final int thirdRequestCode = 237;

	private String presetMobile;

	/**
	 * While false, the register link only finishes this screen instead of opening registration.
	 */
	private boolean isStartLoginPage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so presetMobile and isStartLoginPage are filled before the
		// fields are set up.
		parseIntent();
		setContentView(R.layout.login_activity);
		NavigationControlViewUtil.hideNavigationH(flContent);
		((TextView) findViewById(R.id.login_to_register))
				.setOnClickListener(this);
		startTime = DateUtil.getStringOfDate(new Date(),
				DateUtil.DEFAULT_DATETIME_FORMAT);
	}

	private void parseIntent() {
		Intent intent = getIntent();

		// Stays false unless the extra is present.
		if (intent.hasExtra("isStartLoginPage")) {
			isStartLoginPage = intent.getBooleanExtra("isStartLoginPage", false);
		}

		if (intent.hasExtra("bi_extra_login")) {
			BIManager.biUserBehavior(
					(BIEntity) intent.getSerializableExtra("bi_extra_login"),
					LoginActivity.this);
		}

		// Read through getSerializableExtra and cast to String. It later prefills the mobile
		// field.
		if (intent.hasExtra("mobile")) {
			presetMobile = (String) intent.getSerializableExtra("mobile");
		}
	}

	@Override
	public void initViews() {
		mobileLoginLayout = findViewById(R.id.mobile_login);
		mobileEdit = (EditText) findViewById(R.id.edit_login_mobile);
		// A missing or empty preset leaves the field as the layout defines it.
		if (!TextUtils.isEmpty(presetMobile)) {
			mobileEdit.setText(presetMobile);
		}

		LogRequest logRequest3 = new LogRequest();
		logRequest3.setName("登陆");
		logRequest3.setOpName("手机号");
		logRequest3.setOpType("3");
		// The pattern accepts 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
		// For example, "13812345678" matches, while "12812345678" fails at the second digit.
		setTextChangedListener_(mobileEdit, "[1][34578]\\d{9}",
				"请输入正确的手机号码", "", "登录-3-手机号", LoginActivity.this, logRequest3);

		idCardLayout = findViewById(R.id.id_card_login);
		idCardEdit = (EditText) findViewById(R.id.edit_login_id_card);
		setTextChangedListener(idCardEdit);
		idCardEdit.setOnFocusChangeListener(new IdCardFocusListener(this));

		// Both layouts are hidden first so that only one becomes visible below. A missing stored
		// value falls back to mobile login.
		idCardLayout.setVisibility(View.GONE);
		mobileLoginLayout.setVisibility(View.GONE);
		// 记住登录页面所选择的登录方式
		String loginType = AlrozoApp
				.getSharedPreference()
				.getString("login_type",
						ShareValues.LOGIN_TYPE_MOBILE);
		if (ShareValues.LOGIN_TYPE_MOBILE.equals(loginType)) {
			mobileLoginLayout.setVisibility(View.VISIBLE);
			isMobileLogin = true;
		} else {
			idCardLayout.setVisibility(View.VISIBLE);
			isMobileLogin = false;
		}

		passwordEdit = (EditText) findViewById(R.id.edit_login_password);
		LogRequest logRequest = new LogRequest();
		logRequest.setName("登陆");
		logRequest.setOpName("密码");
		logRequest.setOpType("3");
		PassUtils.judgePassEditText_(this, passwordEdit, "登录-3-密码", logRequest);
		forgetPasswordText = (TextView) findViewById(R.id.login_to_forget_password);
		forgetPasswordText.setText("忘记密码");
		forgetPasswordText.setOnClickListener(this);
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		passwordToggle = (ImageView) findViewById(R.id.login_password_toggle);
		passwordToggle.setOnClickListener(this);
	}

	@Override
	public void initNavigationBarView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_to_register: // 注册
			TCAgent.onEvent(this, "button", "登录-注册");
			if (isStartLoginPage) {
				Intent registerIntent = new Intent(this,
						RegisterNewActivity.class);

				// In mobile mode the typed number is forwarded as "userMobile" only when it is
				// non-empty.
				if (isMobileLogin) {
					String mobile = mobileEdit.getText().toString();
					if (!TextUtils.isEmpty(mobile)) {
						registerIntent.putExtra("userMobile", mobile);
					}
				} else {
					String idCard = idCardEdit.getText().toString();
					if (!TextUtils.isEmpty("")) {
						registerIntent.putExtra("idNo", idCard);
					}
				}

				// The BI record pairs the start time from onCreate with the current time as its
				// end time and travels to the registration screen as an extra.
				BIEntity biEntity = new BIEntity();
				biEntity.setType(1);
				biEntity.setParent("登录页");
				biEntity.setStartTime(startTime);
				biEntity.setEndTime(DateUtil.getStringOfDate(new Date(),
						DateUtil.DEFAULT_DATETIME_FORMAT));
				biEntity.setFrom("StartActivity");
				biEntity.setUrlOrClassName("LoginActivity");
				biEntity.setTitle("登录页");
				biEntity.setDoWhat("用户注册操作");

				registerIntent.putExtra("bi_extra_register", biEntity);
				startActivityForResult(registerIntent, registerRequestCode);
			} else {
				finish();
			}
			break;
		case R.id.login_to_forget_password:
			TCAgent.onEvent(this, "点击项", "登录-4-忘记／设置密码");
			if (isMobileLogin) {
				String mobile = mobileEdit.getText().toString().trim();
				// A valid trimmed number is stored as the login mobile and passed untrimmed to the
				// find-password page. Other input reaches openFindPassword("") and opens the page
				// without a number.
				if (MatchUtils.isMobileRight(mobile)) {
					String currentMobile = mobileEdit.getText().toString();
					AccountManager.setLoginMobile(currentMobile);
					openFindPassword(currentMobile);
				} else {
					if (MatchUtils.isMobileRight(mobile)) {
						ToastUtils.showToast(LoginActivity.this, "请输入正确手机号");
					} else {
						openFindPassword("");
					}
				}
			} else {
				// In ID-card mode the page opens without a number. An exception from
				// IDCardValidate skips opening it.
				try {
					String idCard = IDCardUtils.IDCardValidate(idCardEdit
							.getText().toString());
					if (!TextUtils.isEmpty(idCard)) {
						openFindPassword("");
					} else {
						openFindPassword("");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.login_button:
			TCAgent.onEvent(this, "button", "登录-登录");
			biEntity = new BIEntity();
			biEntity.setType(1);
			biEntity.setParent("登录页");
			biEntity.setStartTime(startTime);
			biEntity.setFrom("StartActivity");
			biEntity.setUrlOrClassName("LoginActivity");
			biEntity.setTitle("登录页");
			biEntity.setDoWhat("用户登录请求操作");
			// The BI record is also cached as a string under "biLoginEntity" before the attempt
			// starts.
			CacheUtils.putString(LoginActivity.this, "biLoginEntity",
					biEntity.toString());
			attemptLogin();
			break;
		case R.id.login_password_toggle:
			if (isPasswordVisible) {
				TCAgent.onEvent(this, "选择框", "登录-2-密码是否可见（2不可见）");
				passwordToggle.setImageResource(R.drawable.eye_off_btn);
				passwordEdit
						.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				TCAgent.onEvent(this, "选择框", "登录-2-密码是否可见（1可见）");
				passwordToggle.setImageResource(R.drawable.eye_on_btn);
				passwordEdit
						.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			// Flipped last, so the flag matches the icon and input type just applied.
			isPasswordVisible = !isPasswordVisible;
			break;
		}
	}

	/**
	 * validateAccount fills these, and attemptLogin reads them when it builds the request, so
	 * validateAccount must run first.
	 */
	String phoneNum = "";
	String idCardNum = "";

	private boolean validateAccount() {
		boolean isSuccess = false;
		if (isMobileLogin) {
			phoneNum = mobileEdit.getText().toString();
			if (MatchUtils.isMobileRight(phoneNum)) {
				isSuccess = true;
			} else {
				ToastUtils.showToast(LoginActivity.this, R.string.phone_notice);

				// On a bad number the text turns red, and focus moves to the layout, made
				// focusable here, so the edit loses focus.
				mobileEdit.setTextColor(Color.RED);
				mobileEdit.setSelected(false);
				mobileEdit.clearFocus();
				mobileLoginLayout.setFocusable(true);
				mobileLoginLayout.setFocusableInTouchMode(true);
				mobileLoginLayout.requestFocus();
			}
		} else {
			idCardNum = idCardEdit.getText().toString();
			try {
				String warning = IDCardUtils.IDCardValidate(idCardNum);
				if (TextUtils.isEmpty(warning)) {
					isSuccess = true;
				} else {
					ToastUtils.showToast(LoginActivity.this,
							R.string.id_card_notice);
				}
			} catch (Exception e) {
				// An exception from IDCardValidate is treated as invalid input and gets the same
				// notice.
				e.printStackTrace();
				ToastUtils.showToast(LoginActivity.this,
						R.string.id_card_notice);
			}
		}
		return isSuccess;
	}

	private boolean validatePassword(String password) {
		boolean isSucces = false;
		// Length is checked first. "abc12" (5 chars) gets the length notice and red text, while a
		// password of 6 or more characters that fails isPwdRight gets only the format notice.
		if (password.length() < 6) {
			passwordEdit.setTextColor(Color.RED);
			passwordEdit.setSelected(false);
			passwordEdit.clearFocus();
			// Focus moves to mobileLoginLayout in either login mode.
			mobileLoginLayout.setFocusable(true);
			mobileLoginLayout.setFocusableInTouchMode(true);
			mobileLoginLayout.requestFocus();
			ToastUtils.showToast(LoginActivity.this, R.string.password_notice);
		} else if (!MatchUtils.isPwdRight(password)) {
			ToastUtils.showToast(LoginActivity.this,
					R.string.password_format_notice);
		} else {
			isSucces = true;
		}

		return isSucces;
	}

	private void attemptLogin() {
		// The keyboard is closed before validation, so it closes even when validation fails.
		hideKeyboard();
		// 验证账号
		if (!validateAccount()) {
			return;
		}
		// 验证密码
		String password = passwordEdit.getText().toString();
		// The request is built before the password check but is sent only if validatePassword
		// passes. The field for the unused login type is set to an empty string.
		LoginInitRequest request = new LoginInitRequest();
		if (isMobileLogin) {
			request.setPhoneNum(phoneNum);
			request.setIdcard("");
		} else {
			request.setPhoneNum("");
			request.setIdcard(idCardNum);
		}

		request.setPassword(password);
		if (validatePassword(password)) {
			sendLoginRequest(request);
		}
	}

	private void hideKeyboard() {
		try {
			// Failures while closing the keyboard are printed and ignored.
			InputMethodUtils.forceCloseInputMethod(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendLoginRequest(LoginInitRequest post) {
		// Without a network only a toast is shown, and no request is created.
		if (!NetWorkUtils.isNetworkConnected(LoginActivity.this)) {
			ToastUtils.showToast(LoginActivity.this, R.string.no_network);
		} else {

			HttpRequest request = AppRequestFactory.createLoginRequest(post);
			// A new handler holding this activity is attached for each request, so the response
			// can call back into onLoginSuccess.
			request.setResponseHandler(new LoginResponseHandler(this));
			request.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	private void openFindPassword(String mobile) {
		String param = "";
		if (!TextUtils.isEmpty(mobile)) {
			// With mobile m the URL becomes commonUrl +
			// "/find_password.html?channel=android&phoneNum=m&is_appSource=app". With an empty
			// mobile the phoneNum pair is left out.
			param += "&phoneNum" + "=" + mobile;
		}

		String commonUrl = AlrozoApp.getApiConfig().getApiCommonUrl();
		String findPasswordUrl = commonUrl + "/find_password.html?";
		String findPasswordParams = "channel=android" + param
				+ "&is_appSource=app";

		String findPasswordUrlParams = findPasswordUrl + findPasswordParams;
		IntentUtils.showCommonWebViewActivity(LoginActivity.this,
				findPasswordUrlParams);
	}

	final void onLoginSuccess(String custId) {
		// Login observers are notified before navigation starts.
		AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(true);
		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		intent.putExtra("custId", custId);
		intent.putExtra("bi_extra_login_success", biEntity);
		// CLEAR_TOP, together with clearStack and finish below, keeps this login screen from
		// staying in the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		AlrozoApp.clearStack();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Stored user info is cleared every time this screen resumes, including on return from the
		// registration or find-password pages.
		AccountManager.clearUserInfo();
	}
}
