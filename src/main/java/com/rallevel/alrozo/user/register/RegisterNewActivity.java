/*
 * Runs the registration screen: it binds the form, gets a captcha image and SMS or voice codes for
 * the phone number, checks the fields and submits a RegisterRequestBean through RegisterManager.
 * Sending a code goes from onSendCodeClick to sendSmsCodeNoLogin, and the reply returns through
 * SendSmsCallback into handleSendSmsCountResult; a successful send starts the countdown that
 * CountdownHandler shows on the code button. The flags captchaCount, captchaRequired, smsSentOnce
 * and skip100 decide on each click whether to send, show the captcha first or offer a voice code,
 * and onResume resets them. Register state arrives in registerHandle, which on success opens the
 * main screen.
 */
package com.rallevel.alrozo.user.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.shuzilm.core.Main;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.api.bi.BIRegisterBean;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.api.register.RegisterRequestBean;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.base.BaseApplication;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AddressLocationManager;
import com.rallevel.alrozo.other.manager.AppSendSmsManager;
import com.rallevel.alrozo.other.manager.BIManager;
import com.rallevel.alrozo.other.manager.RegisterManager;
import com.rallevel.alrozo.other.manager.RegisterManager.RegisterStateType;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserRegisterObserver;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.views.EditTextWithCancelIcon;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.utils.ChannelUtil;
import com.rallevel.alrozo.utils.DateUtil;
import com.rallevel.alrozo.utils.ResourceIdHelper;
import com.tendcloud.tenddata.TCAgent;

import java.util.Date;

public class RegisterNewActivity extends BaseActivity implements View.OnClickListener, UserRegisterObserver {

	/**
	 * Holds whatever validateAccount last read: the phone number, or the ID card number when
	 * mobileOrIdcard is false. The code requests and leaveRegisterPage use it as the phone.
	 */
	protected String tel;
	protected String verifyCode;

	protected String password;
	protected String inviteCode;

	//注册时显示图形验证码
	private View imgCodeRL;
	//图形验证码
	private EditText imgCodeET;
	//图形验证码图片显示
	private ImageView imgCodeImage;

	TextView voiceMsgTv;

	EditText telEt;
	EditText verifyCodeET;
	Button verifyCodeBt;

	EditText passwordET;
	EditTextWithCancelIcon inviteCodeET;

	private CheckBox agreeCb;
	private TextView agreeTv;

	private Button registerBt;

	private boolean fromLogin = false;

	//前一页面传过来的账号
	private String userName;
	private String userMoblie;
	private String idNo;

	private BIEntity clickBI;
	private BIEntity sendCodeBI;

	private String startTime;

	private String registerTime;
	private String registerDate;

	String netIp;

	private View contentView;
	private EditText etIdCard;

	/**
	 * Count from the last successful send reply; it is -1 until onResume sets it to 0. A value
	 * from 2 to 4 makes the send button go through checkPicCode and the voice-code prompt instead
	 * of sending an SMS.
	 */
	private int captchaCount = -1;

	/**
	 * Set by SendSmsCallback after every reply. The next send click then only reveals the captcha
	 * panel and clears this flag.
	 */
	boolean captchaRequired = false;
	/**
	 * Set when a send reply arrives. Together with a non-zero captchaCount, it makes the next
	 * click reset the captcha instead of sending.
	 */
	boolean smsSentOnce = false;

	/**
	 * One-shot flag set when checkPicCode reveals the captcha panel itself. sendSmsCode then skips
	 * its empty-captcha check once and clears the flag.
	 */
	private boolean skip100 = false;

	/**
	 * Selects the field validateAccount checks: true checks telEt as a phone number, false checks
	 * etIdCard as an ID number.
	 */
	private boolean mobileOrIdcard = true;

	private String captchaCode = "";

	//小眼睛看密码
	private ImageView eye_iv;
	//小眼睛默认隐藏，true:看见，false:隐藏
	private boolean seePwd = false;

	//倒计时
	int second = 30;
	/**
	 * Created along with the activity, so it is bound to the main looper and its handleMessage
	 * runs on the UI thread whichever thread sends to it. It shares the second countdown value
	 * with the activity.
	 */
	Handler handler = new CountdownHandler(this);

	private LoginTokenObserver observer = new LoginTokenObserver(this);

	/**
	 * Added in onCreate only when no network IP is cached yet.
	 */
	private NetIpResultObserver netIpObserver = new NetIpResultObserver(this);

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigationbar);
		setNavigationBackButtonImageIcon(R.drawable.cross_x);
		setNavigationTitle("注册");
		setNavigationDoneButtonVisible(true);
		// Passes this activity as the login button's listener, so that click also goes through
		// onClick.
		setNavigationDoneButtonTitle("登录", this);

	}

	@Override
	public void initViews() {
		// readIntent must run first, because the prefill below uses userName, userMoblie and idNo.
		readIntent();
		contentView = findViewById(R.id.Login_ScrollView);
		imgCodeRL = findViewById(R.id.imgCodeRL);
		imgCodeET = (EditText) findViewById(R.id.imgCodeET);
		imgCodeImage = (ImageView) findViewById(R.id.imgCodeImage);
		voiceMsgTv = (TextView) findViewById(R.id.voiceMsgTv);

		voiceMsgTv.setOnClickListener(this);

		telEt = (EditText) findViewById(R.id.accountET);
		verifyCodeET = (EditText) findViewById(R.id.verifyCodeET);

		verifyCodeBt = (Button) findViewById(R.id.verifyCodeBt);
		verifyCodeBt.setOnClickListener(this);

		passwordET = (EditText) findViewById(R.id.passwordET);

		eye_iv = (ImageView) findViewById(R.id.eye_iv);
		eye_iv.setOnClickListener(this);

		agreeTv = (TextView) findViewById(R.id.clipsTv);
		agreeTv.setOnClickListener(this);
		inviteCodeET = (EditTextWithCancelIcon) findViewById(R.id.inviteET);
		agreeCb = (CheckBox) findViewById(R.id.agreeCb);

		registerBt = (Button) findViewById(R.id.registerBt);
		registerBt.setOnClickListener(this);
		passwordET.setOnFocusChangeListener(new PasswordFocusChangeListener(this));

		//用户名设置：设置默认账号
		if (!TextUtils.isEmpty(userName)) {

			telEt.setText(userName);

		}
		// Checked after userName, so a passed mobile number replaces the account name.
		if (!TextUtils.isEmpty(userMoblie)) {
			telEt.setText(userMoblie);
		}
		etIdCard = (EditText) findViewById(R.id.etIdCard);
		if (!TextUtils.isEmpty(idNo)) {
			etIdCard.setText(idNo);
		}
		setupFocusListeners();

		//默认显示图形验证码
		refreshCaptchaImage();

		// Runs after the focus listeners are set, so locking a preset invite code does not depend
		// on the user touching the field.
		setupChannelInviteCode();
	}

	//根据当前渠道号预置邀请码
	private void setupChannelInviteCode() {
		// The value is the channel name. For channel "abc", the string resource "alrozo_abc" is
		// looked up. A result of 0 means no preset, and the field stays editable.
		String version = ChannelUtil.getChannel(this);
		Log.e("ALROZO", "当前App版本号：" + version);
		String alrozo_version = "alrozo_" + version;
		int resourceId = ResourceIdHelper.getResourceId(this, alrozo_version);
		if (0 != resourceId) {
			//如果能从渠道文档中找到，则能匹配，否则不能匹配
			String string = getResources().getString(resourceId);
			// A found preset is shown with the field disabled and its clear icon hidden, so the
			// channel's code cannot be edited away.
			inviteCodeET.setText(string);
			inviteCodeET.setEnabled(false);
			inviteCodeET.setClearIconVisible(false);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view identity. The register and code buttons each start a fresh BI entry
		// stamped with the click time before acting, and each such click overwrites startTime.
		if (v == this.butnNavigationRight) {
			leaveRegisterPage();
		} else if (v == voiceMsgTv) {
			checkPicCode();
		} else if (v == this.registerBt) {
			startTime = DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT);
			clickBI = new BIEntity();
			clickBI.setType(1);
			clickBI.setParent("导航页");
			clickBI.setStartTime(startTime);
			clickBI.setFrom("StartActivity");
			clickBI.setUrlOrClassName("RegisterNewActivity");
			clickBI.setTitle("注册页");
			clickBI.setDoWhat("用户注册操作");
			// clickBI must be built before submitting, because registerHandle reads it on success.
			submitRegister();
		} else if (v == eye_iv) {
			checkLookPwd();
		} else if (v == verifyCodeBt) {
			//记录开始点击按钮时间
			startTime = DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT);
			sendCodeBI = new BIEntity();
			sendCodeBI.setType(1);
			sendCodeBI.setParent("导航页");
			sendCodeBI.setStartTime(startTime);
			sendCodeBI.setFrom("StartActivity");
			sendCodeBI.setUrlOrClassName("LoginActivity");
			sendCodeBI.setTitle("注册页");
			sendCodeBI.setDoWhat("用户发送验证码操作");
			onSendCodeClick();
		} else if (v == agreeTv) {
			IntentUtils.showCommonWebViewActivity(this, AlrozoApp.getApiConfig().getLoginAgreementProtrol());
		}
	}

	/**
	 * Loads the captcha image from the API base URL, with this device's id as a query parameter.
	 * It is called whenever the typed captcha should be replaced, for example after a rejected
	 * send.
	 */
	final void refreshCaptchaImage() {
		ImageLoader.getInstance().displayImage(
				BaseApplication.getApiConfig().getApiBaseUrl() + "/validate/code?deviceId=" + DeviceUtil.getDeviceId(this),
				imgCodeImage);
	}

	//语音验证码：图形验证码未显示时先显示并刷新，否则校验图形验证码
	private void checkPicCode() {
		if (!validateAccount()) {
			return;
		}

		// 8 is View.GONE. When the panel is hidden it is revealed with a new image and the voice
		// prompt is shown at once; skip100 is set so the next sendSmsCode does not demand a
		// captcha the user has not seen yet.
		if (8 == imgCodeRL.getVisibility()) {
			skip100 = true;
			refreshCaptchaImage();
			imgCodeRL.setVisibility(View.VISIBLE);
			sendVoiceVerifycode();
			return;
		}
		//图形验证码已经显示
		if (imgCodeRL.getVisibility() == View.VISIBLE) {
			captchaCode = imgCodeET.getText().toString();
			if (TextUtils.isEmpty(captchaCode)) {
				ToastUtils.showToast(this, "请输入图片验证码");
				return;
			}
		}
		// An INVISIBLE panel matches neither check above and goes straight to the prompt.
		sendVoiceVerifycode();
	}

	//变红
	final void highlightPhoneError() {
		telEt.setTextColor(Color.RED);
		telEt.setSelected(false);
		telEt.clearFocus();
	}

	//校验输入并提交注册
	private void submitRegister() {
		// Focus moves off every field first, so the focus-change listeners fire before the values
		// are read.
		clearAllFocus();
		// Checks run in form order and stop at the first failure with a toast: phone present,
		// account valid, visible captcha filled, code of at least 6 characters, password length
		// and pattern, invite code, agreement.
		tel = telEt.getText().toString();
		if (TextUtils.isEmpty(tel)) {
			ToastUtils.showToast(this, "请输入手机号码");
			return;
		}
		if (!validateAccount()) {
			return;
		}

		//图形验证码已经显示
		if (imgCodeRL.getVisibility() == View.VISIBLE) {
			captchaCode = imgCodeET.getText().toString();
			if (TextUtils.isEmpty(captchaCode)) {
				ToastUtils.showToast(this, "请输入图片验证码");
				return;
			}
		}
		// The code must pass MatchUtils and also have at least 6 characters; a 4-digit code is
		// refused even if the pattern accepts it.
		verifyCode = verifyCodeET.getText().toString();
		//在注册的时候 设置验证码是6位了

		if (!MatchUtils.isVerifycationCodeRight(verifyCode) || verifyCode.length() < 6) {
			ToastUtils.showToast(this, R.string.verifycode_error);
			return;
		}
		password = passwordET.getText().toString();
		if (password.length() < 6) {
			ToastUtils.showToast(this, R.string.password_minus);
			return;
		}
		if (!MatchUtils.isPwdRight(password)) {
			ToastUtils.showToast(this, R.string.password_error);
			return;
		}

		inviteCode = inviteCodeET.getText().toString().trim();

		// An empty invite code is allowed and is then left out of the request.
		if (!TextUtils.isEmpty(inviteCode)) {
			if (!isAlphanumeric(inviteCode)) {
				inviteCodeET.setTextColor(Color.RED);
				ToastUtils.showToast(this, R.string.invite_code_error);
				return;
			}
		}
		if (!agreeCb.isChecked()) {
			ToastUtils.showToast(this, "请先同意协议");
			return;
		}
		RegisterRequestBean registerRequestBean = new RegisterRequestBean();
		registerRequestBean.setPhone(tel);
		registerRequestBean.setCode(verifyCode);
		registerRequestBean.setIndependentPassword(password);
		if (!TextUtils.isEmpty(inviteCode)) {
			registerRequestBean.setInviteCode(inviteCode);
		}
		if (!TextUtils.isEmpty(netIp)) {
			registerRequestBean.setIosAndroidIp(netIp);
		}
		// The observer is set before the request, so registerHandle receives START, SUCCESS or
		// FAIL for it.
		RegisterManager.setRegisterObserver(this);
		RegisterManager.registerReq(registerRequestBean, this);
	}

	/**
	 * 从注册页去登录页/ 注册页返回上一页面
	 */
	final void leaveRegisterPage() {
		// Coming from login, the login page is started with a BI record and tel, which is still
		// null if no phone was read yet, and this page is not finished. Otherwise the page simply
		// finishes.
		if (fromLogin) {
			BIEntity bi = new BIEntity();
			//bi统计
			bi.setType(1);
			bi.setParent("注册页");
			bi.setStartTime(startTime);
			bi.setEndTime(DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT));
			bi.setFrom("StartActivity");
			bi.setUrlOrClassName("RegisterNewActivity");
			bi.setTitle("注册页");
			bi.setDoWhat("用户登录操作");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("bi_extra_login", bi);
			intent.putExtra("mobile", tel);
			startActivity(intent);
		} else {
			this.finish();
		}
	}

	public void setupFocusListeners() {
		telEt.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
		inviteCodeET.setOnFocusChangeListener(new InviteCodeFocusChangeListener(this));
		//验证码
		verifyCodeET.setOnFocusChangeListener(new VerifyCodeFocusChangeListener(this));
	}

	public boolean validateAccount() {
		// Fills tel from the chosen field and returns false after a toast when it fails; callers
		// return at once on false.
		if (mobileOrIdcard) {
			tel = telEt.getText().toString();
			if (!MatchUtils.isMobileRight(tel)) {
				ToastUtils.showToast(this, R.string.account_error);

				return false;
			}
		} else {
			tel = etIdCard.getText().toString();
			try {
				// The ID check fails on any non-empty message from IDCardValidate and also on any
				// exception it throws.
				String isError = IDCardUtils.IDCardValidate(tel);
				if (!TextUtils.isEmpty(isError)) {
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注册BI
		Intent intent = getIntent();
		// A BI entry passed in by the opening screen is reported once here.
		if (intent.hasExtra("bi_extra_register")) {
			BIManager.biUserBehavior((BIEntity) intent.getSerializableExtra("bi_extra_register"), this);
		}

		// registerDate and registerTime mark when the page opened; reportRegisterResult sends
		// these rather than the time of the result.
		startTime = DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT);
		registerDate = DateUtil.getStringOfDate(new Date());
		registerTime = DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_TIME_FORMAT);
		// The view fields must be bound when setContentView returns, because imgCodeImage is used
		// below.
		setContentView(R.layout.activity_register);

		netIp = AlrozoApp.getAndroidDeviceNetIp();
		// With no cached IP, an observer is added and a lookup started. If netIp is still empty at
		// submit, the request goes without it.
		if (TextUtils.isEmpty(netIp)) {
			//请求运营商IP接口
			AlrozoAgent.getAlrozoAgent().addNetIpObserver(netIpObserver);
			DeviceUtil.reqMobileNetworkIp();
		}

		imgCodeImage.setOnClickListener(new CaptchaImageClickListener(this));
		AddressLocationManager.start(this, new BaseApplication.AddressLocationServiceImpl());
		AlrozoAgent.getAlrozoAgent().addUserLoginTokenObserver(observer);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlrozoAgent.getAlrozoAgent().removeUserLoginTokenObserver(observer);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the page restarts the captcha flow: count 0, no captcha demanded and the
		// panel hidden, so the next send click sends directly.
		captchaCount = 0;
		captchaRequired = false;
		imgCodeRL.setVisibility(View.GONE);
	}

	@Override
	public void registerHandle(RegisterStateType type) {
		// A null state is ignored; the three checks below are separate, and a state matches at
		// most one of them.
		if (null == type)
			return;

		if (type == RegisterStateType.SUCCESS) {

			TCAgent.onEvent(this, "ad_register");
			Main.go(this, null, StringUtil.md5(AccountManager.getCustomerId()));

			// clickBI was created in onClick just before submitRegister, so it now holds both the
			// start and the end of this attempt.
			clickBI.setEndTime(DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT));
			reportRegisterResult("1");

			imgCodeRL.setVisibility(View.GONE);
			closeLoading();
			// The app stack is cleared before MainActivity starts with CLEAR_TOP, so back does not
			// return to the registration flow.
			AlrozoApp.clearStack();
			// 标示是从注册页面来的
			AccountManager.setFromRegister(true);
			// 记录用户登录得手机号
			AccountManager.setLoginMobile(telEt.getText().toString());
			// 跳转页面
			Intent intent = new Intent(this, MainActivity.class);
			// MainActivity receives the customer id and the completed register BI entry.
			intent.putExtra("custId", AccountManager.getCustomerId());
			intent.putExtra("bi_extra_register_success", clickBI);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		if (type == RegisterStateType.FAIL) {
			reportRegisterResult("0");
			closeLoading();
		}

		if (type == RegisterStateType.START) {
			showLoading("");
		}
	}

	//询问是否发送语音验证码
	private void sendVoiceVerifycode() {
		// Cancel has no listener; confirming runs VoiceCodeConfirmListener.
		DialogUtils.showTwoBtnDialog("您将收到来自010-55550100的语音验证码", "取消", null, "确认", new VoiceCodeConfirmListener(this), this);
	}

	private boolean isAlphanumeric(String inviteCode) {
		// The * also matches an empty string, but callers pass only non-empty codes; for example
		// "ab12" passes and "ab-1" fails.
		return inviteCode.matches("[0-9A-Za-z]*");
	}

	private void readIntent() {
		Intent intent = getIntent();
		// ACCOUNT is read without a presence check and may be null; initViews uses it only when it
		// is non-empty.
		userName = (String) intent.getSerializableExtra("ACCOUNT");
		if (intent.hasExtra("userMobile")) {
			userMoblie = (String) intent.getSerializableExtra("userMobile");
		}
		if (intent.hasExtra("idNo")) {
			idNo = (String) intent.getSerializableExtra("idNo");
		}
		if (intent.hasExtra("isRegister")) {
			// fromLogin stays false unless isRegister is passed.
			fromLogin = intent.getBooleanExtra("isRegister", false);
		}

	}

	/**
	 * isSuccess is "1" on success and "0" on failure; the phone is read from the field at report
	 * time.
	 */
	private void reportRegisterResult(String isSuccess) {
		BIRegisterBean biRegisterBean = new BIRegisterBean();
		biRegisterBean.setTime(registerTime);
		biRegisterBean.setDate(registerDate);
		biRegisterBean.setMobile(telEt.getText().toString());
		biRegisterBean.setIsFinash(isSuccess);
		BIManager.biUserRegister(this, biRegisterBean);

	}

	/**
	 * Unlike sendSmsCodeNoLogin, it does no network check. It passes the stored customer id, true
	 * and a LoginSendSmsCallback to AppSendSmsManager.
	 */
	void sendSmsCode(String smsCode) {

		if (!validateAccount()) {
			return;
		}
		// skip100 waives the captcha check once, right after checkPicCode revealed the panel, and
		// is cleared here so later sends require the captcha.
		if (!skip100) {
			captchaCode = imgCodeET.getText().toString();
			if (TextUtils.isEmpty(captchaCode)) {
				ToastUtils.showToast(this, "请输入图片验证码");
				return;
			}
		} else {
			skip100 = false;
		}
		GrszSendSMSCodeRequest grszSendSMSCodeRequest = new GrszSendSMSCodeRequest();
		// Flag 7 sends the customer id stored in shared preferences, or an empty string if none is
		// stored; any other flag sends an empty id.
		if (smsCode.equals("7")) {
			String custId = "";
			custId = AlrozoApp.getSharedPreference().getString("customer_id", custId);
			grszSendSMSCodeRequest.setCUSTOMER_ID(custId);
		} else {
			grszSendSMSCodeRequest.setCUSTOMER_ID("");
		}
		grszSendSMSCodeRequest.setSourceFlag(smsCode);
		grszSendSMSCodeRequest.setTel(tel);
		grszSendSMSCodeRequest.setValidateCode(captchaCode);

		String customId = AlrozoApp.getSharedPreference().getString("customer_id", "");

		AppSendSmsManager.sendSmsCodeReq(TextUtils.isEmpty(customId) ? "" : customId, true, grszSendSMSCodeRequest, this, new LoginSendSmsCallback(this));
	}

	void handleLoginSendSmsResult(GrszSendSMSCodeResponse response) {
		if (response != null) {
			// On a sent code the button is enabled and its listener removed. A refused send clears
			// captchaRequired and shows the too-frequent dialog; success with no data shows the
			// network toast.
			if (1 == response.getSuccessful()) {
				if (response.getData() != null) {
					if ("yes".equals(response.getData().getIsSend())) {
						ToastUtils.showToast(this, "验证码发送成功，请注意查收");
						verifyCodeBt.setEnabled(true);
						verifyCodeBt.setOnClickListener(null);
					} else {
						//不能发送了
						captchaRequired = false;
						DialogUtils.showBankcardIsActiveDialog("获取验证码太频繁，请更换手机号或明天再来吧", this);
					}
				} else {
					ToastUtils.showToast(this, R.string.check_netword);
				}
			} else if (response.getData() != null && "no".equalsIgnoreCase(response.getData().getIsSend())) {
				// A failed reply whose isSend is "no", compared ignoring case, shows the server
				// text with SmsLimitDialogListener. Other failures go to handleSendSmsError.
				DialogUtils.showOneBtnDialog(this, response.getErrorDescription(), "确定", new SmsLimitDialogListener(this));
			} else {
				handleSendSmsError(response);
			}
		} else {
			ToastUtils.showToast(this, R.string.check_netword);
		}
	}

	/**
	 * Branches on successful. A value of 1 stores the server count and either starts the countdown
	 * or shows the too-frequent dialog; 2 refreshes the captcha and shows the server text; any
	 * other value is sorted by its data, and with null data nothing is shown.
	 */
	void handleSendSmsCountResult(GrszSendSMSCodeResponse response) {
		if (response != null) {
			if (1 == response.getSuccessful()) {
				if (response.getData() != null) {

					// Stored before the isSend check, so onSendCodeClick uses the new count even
					// when sending was refused.
					captchaCount = response.getData().getCount();

					if ("yes".equals(response.getData().getIsSend())) {
						ToastUtils.showToast(this, "验证码发送成功，请注意查收");

						sendCodeBI.setEndTime(DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT));
						BIManager.biUserBehavior(sendCodeBI, this);

						// The button is disabled and unhooked during the countdown;
						// CountdownHandler re-enables it when second reaches zero.
						verifyCodeBt.setEnabled(false);
						verifyCodeBt.setOnClickListener(null);
						// The countdown runs on its own thread, so it does not block the UI
						// thread.
						new Thread(new CountdownRunnable(this)).start();
					} else {
						//不能发送了
						captchaRequired = false;
						DialogUtils.showBankcardIsActiveDialog("获取验证码太频繁，请更换手机号或明天再来吧", RegisterNewActivity.this);
						refreshCaptchaImage();
					}
				} else {
					DialogUtils.showBankcardIsActiveDialog(response.getErrorDescription(), RegisterNewActivity.this);
				}
			} else {
				if (2 == response.getSuccessful()) {
					refreshCaptchaImage();
					ToastUtils.showToast(this, response.getErrorDescription());
				} else {
					// With failure data, isSend "no" shows the server text. Status 2 offers a
					// choice between login through leaveRegisterPage and re-entry through
					// highlightPhoneError.
					if (response.getData() != null) {

						if ("no".equalsIgnoreCase(response.getData().getIsSend())) {
							DialogUtils.showOneBtnDialog(this, response.getErrorDescription(), "确定", new NoOpClickListener(this));
						} else if (response.getData().getStatus() == 2) {
							//手机号已经注册
							DialogUtils.showTwoBtnDialog(response.getErrorDescription(), "登录看看", new LeaveRegisterClickListener(this), "重新填写", new ResetPhoneClickListener(this), this);
						} else {
							// Any other failure shows the error and replaces the captcha.
							handleSendSmsError(response);
							//刷新图形验证码
							refreshCaptchaImage();
						}
					}
				}
			}
		} else {
			ToastUtils.showToast(this, R.string.check_netword);
		}
	}

	private void handleSendSmsError(GrszSendSMSCodeResponse response) {
		// Shows the first non-empty text among errorDescription, msg and the generic error string.
		String errorDescription = response.getErrorDescription();
		if (!TextUtils.isEmpty(errorDescription)) {
			ToastUtils.showToast(this, errorDescription);
		} else {
			String defaultMsg = getString(R.string.error_description);
			ToastUtils.showToast(this, !TextUtils.isEmpty(response.getMsg()) ? response.getMsg() : defaultMsg);
		}
	}

	//获取短信验证码
	private void onSendCodeClick() {
		// Phone and captcha are read before focus is cleared.
		tel = telEt.getText().toString();
		captchaCode = imgCodeET.getText().toString();

		clearAllFocus();

		if (TextUtils.isEmpty(tel)) {
			DialogUtils.showOneBtnDialog(this, "别心急啊~不填写手机号怎么获取验证码呢?", "确定", null);
		} else {

			//图形验证码已经显示
			if (imgCodeRL.getVisibility() == View.VISIBLE) {
				// A visible captcha must be filled in and have at least 4 characters; for example
				// "ab1" stops with the 4-character toast.
				if (TextUtils.isEmpty(captchaCode)) {
					ToastUtils.showToast(this, "请输入图片验证码");
					return;
				}
				if (captchaCode.length() < 4) {
					ToastUtils.showToast(this, "请输入4位图片验证码");
					return;
				}
			}
			// After a reset the reloaded captcha must be typed first, so nothing is sent on this
			// click.
			if (captchaCount != 0 && smsSentOnce) {
				//重置图形验证码
				imgCodeET.setText("");
				refreshCaptchaImage();
				smsSentOnce = false;
				captchaRequired = false;
				imgCodeRL.setVisibility(View.VISIBLE);
				ToastUtils.showToast(this, "请输入图片验证码");
				return;
			}

			// Trace: the first click after onResume has count 0 and no flags set, so it sends with
			// flag 8, and SendSmsCallback then sets captchaRequired and smsSentOnce. If that reply
			// reported count 3, the next click resets the captcha above, and the click after that
			// goes to checkPicCode. If it reported 0, the next click only reveals the panel here,
			// and the third click sends.
			if (captchaCount >= 2 && captchaCount <= 4) {
				checkPicCode();
			} else if (captchaRequired) {
				captchaRequired = false;
				imgCodeRL.setVisibility(View.VISIBLE);
			} else {
				sendSmsCodeNoLogin("8");
			}

		}
	}

	private void sendSmsCodeNoLogin(String flag) {

		// Connectivity and the account are checked first; the request then goes out with an empty
		// customer id argument, false and SendSmsCallback.
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.check_netword);
			return;
		}
		if (!validateAccount()) {
			return;
		}
		GrszSendSMSCodeRequest grszSendSMSCodeRequest = new GrszSendSMSCodeRequest();

		if (flag.equals("7")) {
			grszSendSMSCodeRequest.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString("customer_id", ""));
		} else {
			grszSendSMSCodeRequest.setCUSTOMER_ID("");
		}
		grszSendSMSCodeRequest.setSourceFlag(flag);
		grszSendSMSCodeRequest.setTel(tel);
		// The typed captcha is sent as validateCode even when the panel is hidden, in which case
		// it may be empty.
		grszSendSMSCodeRequest.setValidateCode(captchaCode);

		AppSendSmsManager.sendSmsCodeReq("", false, grszSendSMSCodeRequest, this, new SendSmsCallback(this));
	}

	/**
	 * Making the container focusable and requesting focus for it takes focus off every field, so
	 * none keeps the cursor or selected state.
	 */
	private void clearAllFocus() {
		telEt.setSelected(false);
		telEt.clearFocus();

		verifyCodeET.setSelected(false);
		verifyCodeET.clearFocus();

		passwordET.setSelected(false);
		passwordET.clearFocus();

		inviteCodeET.setSelected(false);
		inviteCodeET.clearFocus();

		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);

		contentView.requestFocus();

	}

	/**
	 * Toggles seePwd and the eye icon. Hidden uses text-password input; visible switches to
	 * visible-password input so the characters show.
	 */
	private void checkLookPwd() {
		if (seePwd) {
			seePwd = false;
			eye_iv.setImageResource(R.drawable.whiteeye_close);
			passwordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			seePwd = true;
			eye_iv.setImageResource(R.drawable.whiteeye_open);
			// 输入框内容明文显示出来
			passwordET.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}

}
