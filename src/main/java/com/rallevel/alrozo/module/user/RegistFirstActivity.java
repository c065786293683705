/*
 * Runs the first step of account registration, and a phone or ID-card check before password reset
 * when isFindPass is set. initViews wires the phone, verification code, password, invite code and
 * ID fields with focus and text listeners that recolour text and upload input logs. It then
 * prefills the account from intent extras, the logged-in user, or a RegistUser draft kept as JSON
 * in shared preferences. The send-code button requests an SMS code and starts a 60-second
 * countdown thread that posts to timerHandler. The next button validates every field in
 * nextStepAction and posts a registration request, whose reply either opens RegistSecondActivity
 * for a result or marks the failing field. Fields such as account, pwd, registUser, second and
 * invitedName are shared between listeners, network callbacks and the countdown thread.
 */
package com.rallevel.alrozo.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.api.register.RegistionFristData;
import com.rallevel.alrozo.other.api.register.RegistionFristInfo;
import com.rallevel.alrozo.api.register.RegistionQueryTwo;
import com.rallevel.alrozo.api.register.RegistionQueryTwoData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.AlrozoLogManager;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.api.forget.IndependentPasswordRequest;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.RegistOneRequest;
import com.rallevel.alrozo.model.common.message.RegistQueryOneResponseData;
import com.rallevel.alrozo.model.common.message.RegistQueryTwoRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.PassUtils;
import com.rallevel.alrozo.utils.RegistUser;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

/**
 * 注册第一步
 */
public class RegistFirstActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Clear icons for the ID and password rows; they are handed to the shared text-change helpers
	 * together with their edit texts.
	 */
	private ImageView clearIdIV, clearPwdIV;
	private ImageView clearAccountIV;
	private ImageView registPassVisibleIV_;
	private ImageView clearVerifyCodeIV;
	private EditText accountET;
	private EditText pwdET;
	private EditText verifyCodeET;
	private EditText idET;
	protected Button nextBtn;
	private Button sendVertifyCodeBtn;
	/**
	 * Request code used by both startActivityForResult calls that open RegistSecondActivity.
	 */
	private final int REGIST_REQUEST_CODE = 239;
	/**
	 * Query data passed in through the intent. When it is non-null, it prefills the phone and
	 * makes nextStepReq send the stored customer_id. It also makes a successful registration go
	 * through getUsetInfo instead of opening the second step directly.
	 */
	private RegistQueryOneResponseData data;
	/**
	 * Draft of the user being registered. initViews and onResume restore it from the "RegistUser"
	 * preference, saveRegistUser and the success handlers update it, and it travels to the second
	 * step as an intent extra.
	 */
	private RegistUser registUser;
	/**
	 * True while the password is shown as plain text; the visibility icon's click handler flips it
	 * after choosing the branch, so each branch sees the state from before the click.
	 */
	private boolean passIsVisible = false;
	/**
	 * Trimmed invite code captured by the last nextStepAction; nextStepReq adds it to the request
	 * only when it is non-empty.
	 */
	protected String invitedCode;
	private EditText registInvitedCode;
	private ImageView registInvitedCodeClearIv;
	/**
	 * Callback through which the invite-name dialog opened by showInputDialog reports the name
	 * that was typed.
	 */
	public interface InvitedNameObserver {
		void handle(String inviteName);
	}
	/**
	 * Name from the invite-name dialog, added to the next registration request only when
	 * non-empty. It is reset to "" when that request starts, succeeds or fails, so a name rides
	 * along with a single attempt.
	 */
	protected String invitedName;
	private InvitedNameObserverImpl invitedNameObserverImpl = new InvitedNameObserverImpl();

	private String ACCOUNT;
	private String pass;

	private LinearLayout layoutParent;
	
    /**
     * Stores the reported name and immediately reruns nextStepAction, so the registration request
     * is validated and sent again, now carrying the name. A non-empty name is also uploaded as an
     * input log for the invite code box.
     */
    private class InvitedNameObserverImpl implements InvitedNameObserver{
        @Override
        public void handle(String inviteName) {
            invitedName = inviteName;
            nextStepAction();
            if (!TextUtils.isEmpty(inviteName)) {
				LogRequest logRequest = new LogRequest();
				logRequest.setName("注册1");
				logRequest.setOpName("输入框-邀请码");
				logRequest.setOpType("3");
				logRequest.setOpValue(inviteName);
				AlrozoLogManager.uploadAppLog(logRequest);
			}
        }
    }
	

	/**
	 * Layout inflated by the base activity for this screen.
	 */
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_regist_first;
	}

    /**
     * The ID-card row and the phone row are alternatives: only one is made visible, depending on
     * isMobile.
     */
    protected View idView;
    protected View accountsView;
    /**
     * Selects the account source. When true, checkAccount reads the phone field and checks it with
     * MatchUtils. When false, it reads the ID field and checks it with IDCardUtils. The "4" branch
     * of doRegistionQueryTwoSuccess sets it to false.
     */
    protected boolean isMobile = true;
	protected Activity activity;
	/**
	 * initViews calls this first, because setTextChangedListener_ and setTextChangedListener
	 * receive activity as an argument and would otherwise get null.
	 */
	protected void setActivity() {
		activity = this;
	}
	/**
	 * Hides both the invite code label and its input row.
	 */
	protected void hideView(){
		
		findViewById(R.id.tvInvitedCode).setVisibility(View.GONE);
		findViewById(R.id.layoutInvitedCode).setVisibility(View.GONE);
	}
	/**
	 * When true, it switches analytics labels, makes the send-code button do a user lookup before
	 * sending, and turns saveRegistUser into a no-op; here it starts false.
	 */
	protected boolean isFindPass = false;
	@Override
	protected void initViews() {
	    setActivity();
		// Source flag sent with every SMS or voice code request. getRegistCode sends the stored
		// customer_id only for "7", so with "8" an empty customer ID goes out.
		codeType = "8";
		// Each extra is read only when present, so a missing extra leaves the field null instead
		// of overwriting it.
		if (getIntent().getSerializableExtra("RegistQueryOneResponseData") != null) {
			data = (RegistQueryOneResponseData) getIntent()
					.getSerializableExtra("RegistQueryOneResponseData");
		}
		if (getIntent().getStringExtra("PASSWORD") != null) {
			pass = getIntent().getStringExtra("PASSWORD");
		}
		if (getIntent().getStringExtra("ACCOUNT") != null) {
			ACCOUNT = getIntent().getStringExtra("ACCOUNT");
		}
		showLeftBtn(R.drawable.back, this);
		showRightBtn("登录", this);
		clearAccountIV = (ImageView) findViewById(R.id.regist_accounts_clear_iv);
		accountET = (EditText) findViewById(R.id.regist_accounts_et);
		// Gaining focus clears any red error colour. Losing focus uploads a non-empty trimmed
		// phone number as an input log.
		accountET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					accountET.setTextColor(Color.BLACK);
				}else{
					String account = accountET.getText().toString().trim();
					if (!TextUtils.isEmpty(account)) {
						LogRequest logRequest = new LogRequest();
						logRequest.setName("注册1");
						logRequest.setOpName("输入框-手机号");
						logRequest.setOpType("3");
						logRequest.setOpValue(account);
						AlrozoLogManager.uploadAppLog(logRequest);
					}
				}
			}
		});

		layoutParent = (LinearLayout) findViewById(R.id.layoutParent);

		registInvitedCode = (EditText) findViewById(R.id.regist_invited_code);
		// Besides recolouring on focus, entering and leaving the invite code box each fire an
		// analytics event; leaving with text also uploads it as an input log.
		registInvitedCode.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					registInvitedCode.setTextColor(Color.BLACK);
					TCAgent.onEvent(RegistFirstActivity.this, "输入框-3-邀请码-点入");
				} else {
					TCAgent.onEvent(RegistFirstActivity.this, "输入框-3-邀请码-点出");
					String invitedCode = registInvitedCode.getText().toString();
					if (!TextUtils.isEmpty(invitedCode)) {
						LogRequest logRequest = new LogRequest();
						logRequest.setName("注册1");
						logRequest.setOpName("输入框-邀请码");
						logRequest.setOpType("3");
						logRequest.setOpValue(invitedCode);
						AlrozoLogManager.uploadAppLog(logRequest);
					}
				}
			}
		});
		// Any edit turns the invite code black again, undoing the red set by nextStepAction,
		// doErrorLogic or the invite-name dialog.
		registInvitedCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				registInvitedCode.setTextColor(Color.BLACK);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
		  
		registInvitedCodeClearIv = (ImageView) findViewById(R.id.regist_invited_code_clear_iv);
		setTextChangedListener(registInvitedCode, registInvitedCodeClearIv);
		
		// Log template handed to the phone helper; the value is left unset here and left to the
		// helper.
		LogRequest logRequest = new LogRequest();
		logRequest.setName("注册1");
		logRequest.setOpName("输入框-手机号");
		logRequest.setOpType("3");
		// The pattern is "1", then one of 3, 4, 5, 7 or 8, then nine digits, eleven characters in
		// all. For example, 13812345678 fits it, while 12812345678 does not because its second
		// digit is 2.
		setTextChangedListener_(accountET, clearAccountIV,
				"[1][34578]\\d{9}", "请输入正确手机号", "", isFindPass ? "找回登录密码-3-手机号" : "注册1-3-手机号", activity, logRequest);

		clearVerifyCodeIV = (ImageView) findViewById(R.id.regist_verification_clear_iv);
		verifyCodeET = (EditText) findViewById(R.id.regist_verification_et);
		// Accepts one or more digits here; the stricter code format check happens later in
		// nextStepAction through MatchUtils.
		setTextChangedListener(verifyCodeET, clearVerifyCodeIV,
				"[0-9]{1,}", "请输入4位验证码", "", isFindPass ? "找回登录密码-3-验证码" : "注册1-3-验证码", activity
				);
		verifyCodeET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					verifyCodeET.setTextColor(Color.BLACK);
				}else{
					String code = verifyCodeET.getText().toString().trim();
					if (!TextUtils.isEmpty(code)) {
						LogRequest logRequest = new LogRequest();
						logRequest.setName("注册1");
						logRequest.setOpName("输入框-验证码");
						logRequest.setOpType("3");
						logRequest.setOpValue(code);
						AlrozoLogManager.uploadAppLog(logRequest);
					}
				}
			}
		});
		
		clearPwdIV = (ImageView) findViewById(R.id.regist_pwd_clear_iv);
		pwdET = (EditText) findViewById(R.id.regist_pwd_et);
		LogRequest logRequestPwd = new LogRequest();
		logRequestPwd.setName("注册1");
		logRequestPwd.setOpName("密码");
		logRequestPwd.setOpType("3");
		// Password field behaviour and its logging are delegated to PassUtils, which receives the
		// clear icon and a log template labelled for password input.
		PassUtils.judgePassEditText_(this, pwdET, clearPwdIV, isFindPass ? "找回登录密码-3-新密码" : "注册1-3-登录密码", logRequestPwd);

		sendVertifyCodeBtn = (Button) findViewById(R.id.regist_code_btn);
		sendVertifyCodeBtn.setOnClickListener(this);
		nextBtn = (Button) findViewById(R.id.regist_next_btn);
		nextBtn.setOnClickListener(this);
		// The "FINDPASS" extra only changes the button label here; it does not set isFindPass.
		if (getIntent().getBooleanExtra("FINDPASS", false)) {
		    nextBtn.setText("改好了");
		}
		// The phone is prefilled in order: query data, then the ACCOUNT extra, then the logged-in
		// user's phone number. Each later source overwrites the earlier one, so a logged-in phone
		// number wins among these three.
		if (data != null) {
			accountET.setText(data.getPhone());
		}
		if (ACCOUNT != null) {
			accountET.setText(ACCOUNT);
		}
		UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();
		if (userCenterInfo != null && !TextUtils.isEmpty(userCenterInfo.getPhoneNum())) {
		    accountET.setText(userCenterInfo.getPhoneNum());
		}
		// A non-empty PASSWORD extra is placed straight into the password box.
		if (!TextUtils.isEmpty(pass)) {
			pwdET.setText(pass);
		}
		registNotReceived = (TextView) findViewById(R.id.regist_not_received);
		registNotReceived.setOnClickListener(this);
		
		idView=(View)findViewById(R.id.regist_id_view);
		accountsView=(View)findViewById(R.id.regist_accounts_view);
		clearIdIV = (ImageView) findViewById(R.id.regist_id_clear_iv);
		idET = (EditText) findViewById(R.id.regist_id_et);

		registPassVisibleIV_ = (ImageView) findViewById(R.id.regist_pass_visible_iv);
		// A visible password switches back to masked input with the off icon; a masked one becomes
		// visible-password input with the on icon. The analytics label differs between
		// registration and find-password mode.
		registPassVisibleIV_.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    Logger.e("ONCLICK______PASSSIVISIBLE="+passIsVisible);
				if (passIsVisible) {
				    registPassVisibleIV_.setImageResource(R.drawable.switch_off);
				    TCAgent.onEvent(activity, "选择框", isFindPass ? "找回登录密码-密码是否可见—2—1可见" : "注册1-密码是否可见—2—1可见");
					pwdET.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
				    TCAgent.onEvent(activity, "选择框", isFindPass ? "找回登录密码-密码是否可见—2—2不可见" : "注册1-密码是否可见—2—2不可见");
					registPassVisibleIV_.setImageResource(R.drawable.switch_on);
					pwdET.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
				passIsVisible = !passIsVisible;
			}
		});
		setTextChangedListener(idET, clearIdIV);
		// On focus loss, a non-blank ID that IDCardValidate rejects (it returns a non-empty
		// message) is turned red with a toast. Exceptions thrown by the validator are only
		// printed. Gaining focus resets the colour and fires an analytics event.
		idET.setOnFocusChangeListener(new OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        if(!StringUtil.isBlank(idET.getText().toString())){
                            if(!TextUtils.isEmpty(IDCardUtils.IDCardValidate(idET.getText().toString()))){
                                ToastUtils.showToast(RegistFirstActivity.this, R.string.id_error);
                                idET.setTextColor(Color.RED);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    idET.setTextColor(Color.BLACK);
                    TCAgent.onEvent(activity, "输入框","找回登录密码—3—身份证号");
                    
                }
            }
        });
		Logger.e("!isMobile:" + !isMobile);
		// With the field default of true this branch is skipped. When isMobile is false it shows
		// the ID row instead of the phone row and puts ACCOUNT into the ID box.
		if (!isMobile) {
		    Logger.e("if (!isMobile) ");
            idView.setVisibility(View.VISIBLE);
            accountsView.setVisibility(View.GONE);
            idET.setText(ACCOUNT);
        }
		// Restores the draft from the "RegistUser" JSON preference, or starts an empty draft when
		// the preference is blank; registUser stays null only outside mobile mode.
		if (isMobile) {
            if(!StringUtil.isBlank(AlrozoApp.getSharedPreference().getString("RegistUser", ""))){
                registUser = new Gson().fromJson(AlrozoApp.getSharedPreference().getString("RegistUser", ""), RegistUser.class);
            }else{
                registUser = new RegistUser();
            }
        }
		// This runs after the earlier prefills, so when no ACCOUNT extra was given, the draft's
		// mobile replaces the phone taken from query data or the logged-in user.
		if (TextUtils.isEmpty(ACCOUNT) && isMobile && registUser != null) {
		    accountET.setText(registUser.getMobile());
        }
	}
	
	@Override
	protected String getTitleStr() {
		return "注册";
	}

	/**
	 * Runs only in registration mode with phone input. It copies the phone and password into the
	 * draft only when they pass MatchUtils checks, so invalid input leaves the previously saved
	 * values intact. It then asks the draft to persist itself through saveToJson.
	 */
	private void saveRegistUser() {
        if (!isFindPass && isMobile) {
            account = accountET.getText().toString();
            if (MatchUtils.isMobileRight(account)) {
                registUser.setMobile(account);
            }
            pwd = pwdET.getText().toString();
            if (MatchUtils.isPwdRight(pwd)) {
                registUser.setPass(pwd);
            }
            
            registUser.saveToJson();
        }
	}

	/**
	 * Shared request inputs: checkAccount fills account, and nextStepAction fills verifycationCode
	 * and pwd, before any request builder reads them.
	 */
	protected String codeType;
	protected String verifycationCode;
	protected String pwd;
	protected String account;
	private TextView registNotReceived;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The "not received" link offers a voice code only after the account validates; the
		// confirm button sends it with the current codeType, and cancel only logs an event.
		case R.id.regist_not_received:
		    if (!isFindPass) {
		        TCAgent.onEvent(activity, "button", "注册1－没收到");
            }else{
                TCAgent.onEvent(activity, "button", "找回登录密码－没收到");
            }
			//收不到验证码
			if (checkAccount()) {
				DialogUtils.showTwoBtnDialog("您将收到来自010-00000001的语音验证码",
						"取消", new OnClickListener() {
							@Override
							public void onClick(View v) {
							    TCAgent.onEvent(activity, "button", isFindPass ? "发送语音验证码提示框（找回登录密码）－取消" : "发送语音验证码提示框（注册1）－取消");
							}
						}, "确认", new OnClickListener() {
							@Override
							public void onClick(View v) {
							    TCAgent.onEvent(activity, "button", isFindPass ? "发送语音验证码提示框（找回登录密码）－确认" : "发送语音验证码提示框（注册1）－确认");
								getRegistVoiceCode(RegistFirstActivity.this.codeType);
							}
						});
			}
			break;

		// In registration the code is requested directly. In find-password mode queryUserInfo
		// checks the account first and requests the code only for the "2" or "3" reply.
		case R.id.regist_code_btn:
		    if (!isFindPass) {
		        TCAgent.onEvent(activity, "button", "注册1－获取验证码");
	            getRegistCode(codeType);
            }else{
                 TCAgent.onEvent(activity, "button", "找回登录密码－获取验证码");
                 queryUserInfo();
            }
			break;

		case R.id.regist_next_btn:
		    if (!isFindPass) {
		        TCAgent.onEvent(activity, "button", "注册1－下一步");
            }else{
                TCAgent.onEvent(activity, "button", "找回登录密码－改好了");
            }
		    // Focus is cleared before validation so each field's focus-loss listener runs its own
		    // checks and log upload before nextStepAction reads the fields.
		    setEditTextLoseFocus();
			nextStepAction();
			break;

		// The title back icon saves the draft, returns result 255 and closes the screen.
		case R.id.public_title_left_iv:
			saveRegistUser();
			if (!isFindPass) {
                TCAgent.onEvent(activity, "button", "注册1－获取验证码");
            }else{
                TCAgent.onEvent(activity, "button", "找回登录密码－返回");
            }
			setResult(255);
			finish();
			break;
		// When opened with FROM equal to LOGIN, finishing returns to the login screen already
		// underneath; otherwise a new LoginActivity is started before finishing.
		case R.id.public_title_right_tv:
			TCAgent.onEvent(activity, "button", "注册1－登录");
			if (this.getIntent().getStringExtra("FROM") != null
					&& this.getIntent().getStringExtra("FROM").equals("LOGIN")) {
				finish();
			} else {
				Intent intent = new Intent(RegistFirstActivity.this,
						LoginActivity.class);
				startActivity(intent);
				finish();
			}
			break;
		}
	}

	/**
	 * Deselects and unfocuses all four input boxes, then hands focus to the parent layout so none
	 * of them keeps it.
	 */
	private void setEditTextLoseFocus() {
		accountET.setSelected(false);
		accountET.clearFocus();

		verifyCodeET.setSelected(false);
		verifyCodeET.clearFocus();

		pwdET.setSelected(false);
		pwdET.clearFocus();
		
		registInvitedCode.setSelected(false);
		registInvitedCode.clearFocus();

		// 焦点给你没用的东西:使一个不可获得焦点的View取得焦点
		layoutParent.setFocusable(true);
		layoutParent.setFocusableInTouchMode(true);
		layoutParent.requestFocus();
	}

	/**
	 * Find-password lookup. After a network check and account validation, it sends either the
	 * phone or the ID number, with the other left empty, according to isMobile. A successful reply
	 * of 1 goes to doRegistionQueryTwoSuccess. Other replies show the server message, and
	 * transport failures show a generic network error.
	 */
	private void queryUserInfo() {
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
		    if (checkAccount()) {
		        IndependentPasswordRequest request = new IndependentPasswordRequest();
		        if (isMobile) {
		            request.setPhoneNum(account);
		            request.setIdCard("");
		        }else{
		            request.setIdCard(account);
		            request.setPhoneNum("");
		        }
		        
		        HttpRequest httpRequest = AppRequestFactory.createRegisterUserInfo(request);
		        httpRequest.setResponseHandler(new ResponseHandler() {
		            
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("正在请求，请稍等~");
                    }
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        closeLoading();
                        Logger.e("AppRequestFactory=" + content.toString());
                        // Loading is already closed, so a parsing exception here is only printed
                        // and the user sees no message.
                        try {
                            Gson gson = new Gson();
                            RegistionQueryTwo result = gson.fromJson(String.valueOf(content), RegistionQueryTwo.class);
                            if (result != null) {
                                if (result.getSuccessful() == 1) {
                                    doRegistionQueryTwoSuccess(result);
                                } else {
                                    ToastUtils.showToast(RegistFirstActivity.this, result.getErrorDescription());
                                }
                            } else {
                                ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Exception error) {
                        super.onFailure(error);
                        closeLoading();
                        ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
                    }
                    @Override
                    public void onBadConnected() {
                        super.onBadConnected();
                        closeLoading();
                        ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
                    }
                });
		        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		    }
		}
	}
	
	/**
	 * Branches on the reply's old/new flag. "1" offers a registration dialog that returns result
	 * 208, carrying the phone in mobile mode. "2" or "3" stores the customer ID and requests an
	 * SMS code. "4" switches the screen to ID input. Any other value does nothing, and a missing
	 * data object shows a network error.
	 */
	private void doRegistionQueryTwoSuccess(RegistionQueryTwo result) {
        RegistionQueryTwoData data = result.getData();
        if(data != null){
            if ("1".equals(result.getData().getOldOrNewFlag())) {
                dismissDialog();
                DialogUtils.showTwoBtnDialog("这个手机号好陌生，要不要注册一下？", "注册", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        if(isMobile){
                            intent.putExtra("ACCOUNT", accountET.getText().toString());
                        }
                        setResult(208, intent);
                        finish();
                    }
                }, "重新填写", null);
            }else if ("2".equals(result.getData().getOldOrNewFlag())  || "3".equals(result.getData().getOldOrNewFlag())) {
                // The stored customer_id is read back by getRegistCode only when codeType is "7".
                AlrozoApp.getInstance().setSharedPreference("customer_id", result.getCustId());
                getRegistCode(codeType);
            }else if ("4".equals(result.getData().getOldOrNewFlag())) {
                dismissDialog();
                DialogUtils.showTwoBtnDialog("请用身份证号找回密码", "确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idView.setVisibility(View.VISIBLE);
                        accountsView.setVisibility(View.GONE);
                        // From here on, checkAccount reads and validates the ID field instead of
                        // the phone field.
                        isMobile = false;
                    }
                }, "重新填写", null);
            }
        }else{
            ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
        }
    }

    /**
     * Validation stops at the first failure with one toast: account, then code format, then a
     * length of at least 6, then password format, then an optional alphanumeric invite code. Only
     * when all pass does it call nextStepReq. For example, the password "abc12" has length 5, so
     * the length error shows before the format check is reached.
     */
    protected void nextStepAction() {
	    boolean accessFinish = checkAccount();
	    if (accessFinish) {
	        verifycationCode = verifyCodeET.getText().toString();
	        boolean isVerifycationCodeRight = MatchUtils
	                .isVerifycationCodeRight(verifycationCode);
	        if (!isVerifycationCodeRight) {
	            ToastUtils.showToast(this,
	                    R.string.verification_code_format_error);
	        } else {
	            pwd = pwdET.getText().toString();
	            if (pwd.length() < 6) {
	                ToastUtils.showToast(this,
	                        R.string.pwd_length_error);
	            } else {
	                boolean isPwdRight = MatchUtils.isPwdRight(pwd);
	                if (!isPwdRight) {
	                    ToastUtils.showToast(this,
	                            R.string.pwd_format_error);
	                } else {
	                    invitedCode = registInvitedCode.getText().toString().trim();
	                    if (!TextUtils.isEmpty(invitedCode) && !isValidCode(invitedCode)) {
	                        registInvitedCode.setTextColor(Color.RED);
	                        ToastUtils.showToast(this, R.string.input_right_invited_code);
	                    } else {
	                        nextStepReq();
	                    }
	                }
	            }
	        }
	    }
    }

	/**
	 * Only letters and digits match; for example "AB12" passes and "AB-12" fails. The pattern also
	 * matches an empty string, but the caller tests it only for non-empty codes.
	 */
	private boolean isValidCode(String invitedCode) {
		return invitedCode.matches("[0-9A-Za-z]*");
	}

    /**
     * Besides validating, this sets account from whichever field isMobile selects, and every
     * request builder relies on that side effect. An exception from IDCardValidate counts as an
     * invalid ID.
     */
    private boolean checkAccount() {
        if (isMobile) {
            account = accountET.getText().toString();
            boolean isMobileRight = MatchUtils.isMobileRight(account);
            if (!isMobileRight) {
                ToastUtils.showToast(this, R.string.mobile_error);
                return false;
            }
        }else{
            account = idET.getText().toString();
            try {
                String error = IDCardUtils.IDCardValidate(account);
                if (!TextUtils.isEmpty(error)) {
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
	 * Sends the first registration request. The customer ID is the stored customer_id only when
	 * query data was passed in, and an empty string otherwise. The invite code and invite name are
	 * attached only when non-empty.
	 */
	protected void nextStepReq() {
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			RegistOneRequest request = new RegistOneRequest();
			if (data == null) {
				request.setCUSTOMER_ID("");
			} else {
				request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString(
						"customer_id", ""));
			}
			request.setLoginPassword(pwd);
			request.setPhone(account);
			request.setVerityCode(verifycationCode);
			if (!TextUtils.isEmpty(invitedCode)) {
				request.setInviteCode(invitedCode);
			}
            if (!TextUtils.isEmpty(invitedName)) {
                request.setInviteName(invitedName);
            }

			HttpRequest httpRequest = AppRequestFactory
					.createRegisterFirstRequest(request);
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					invitedName = "";
					showLoading("正在请求，请稍等~", false);
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					invitedName = "";
					closeLoading();
					Gson gson = new Gson();
					try {
						RegistionFristData result = gson.fromJson(
								String.valueOf(content), RegistionFristData.class);
						if(result != null){
						    // A successful value of 1 goes to doFirstRigisionSucLogic and any
						    // other value to doErrorLogic; a JSON parsing exception is only
						    // printed.
						    int successful = result.getSuccessful();
						    if(1 == successful){
						        doFirstRigisionSucLogic(result);
						    }else{
						        doErrorLogic(result);
						    }
						}else{
						    ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					invitedName = "";
					closeLoading();
                    ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
				}
				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
                    ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
	
	/**
	 * Maps the reply's failtype to a reaction. "4" asks for the invite name, and "6" shows an
	 * informational dialog. "5", "7", "8" and "9" mark the invite code red. "2" marks the
	 * verification code and "1" the phone. Every other value, and a missing data object, only
	 * shows the server's message.
	 */
	private void doErrorLogic(RegistionFristData result) {
	    // Focus goes to the next button before any field is recoloured.
	    nextBtn.requestFocusFromTouch();
	    nextBtn.setFocusableInTouchMode(true);
	    RegistionFristInfo registOneResponseData = result.getData();
            if (registOneResponseData != null) {
                String failType = String.valueOf(registOneResponseData.getFailtype());
                if ("4".equals(failType)) {
                    showInputDialog();
                }else if ("6".equals(failType)) {
                    showCustomerDialog();
                }else if ("5".equals(failType)) {
                    registInvitedCode.setTextColor(Color.RED);
                    ToastUtils.showToast(this, result.getErrorDescription());
                }else if ("2".equals(failType)) {
                	verifyCodeET.setTextColor(Color.RED);
                    ToastUtils.showToast(this, result.getErrorDescription());
                }else if ("1".equals(failType)) {
                    accountET.setTextColor(Color.RED);
                    ToastUtils.showToast(this, result.getErrorDescription());
                }else if ("7".equals(failType) || "8".equals(failType) || "9".equals(failType)) {
                    registInvitedCode.setTextColor(Color.RED);
                    ToastUtils.showToast(this, result.getErrorDescription());
                }else{
                    ToastUtils.showToast(this, result.getErrorDescription());
                }
            }else{
                // 错误
                ToastUtils.showToast(this, result.getErrorDescription());
            }
    }
	
    /**
     * One-button dialog whose button listener is empty, so pressing it triggers nothing besides
     * what DialogUtils does itself.
     */
    private void showCustomerDialog() {
        DialogUtils.showOneBtnDialog(getString(R.string.red_pager_yqm_user_have_tip),
                getString(R.string.confirm),
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
        });
    }
    
	/**
	 * When the reply has data, failtype 1 fetches user info only if query data was passed in,
	 * failtype 2 reports a wrong code, and anything else shows the server message. Without data,
	 * an error number of 0 either fetches user info when query data exists, or otherwise requires
	 * a customer ID to continue to the second step.
	 */
	private void doFirstRigisionSucLogic(RegistionFristData result) {
	    if(result.getData() != null){
            if(result.getData().getFailtype() == 1){
                if(data != null){
                    getUsetInfo();
                }
            }else if(2 == result.getData().getFailtype()){
                dismissDialog();
                ToastUtils.showToast(this, "验证码输入有误");
            }else{
                ToastUtils.showToast(this, result.getErrorDescription());
            }
        }else{
            if(result.getErrorNo() == 0){
                if (data != null) {
                    getUsetInfo();
                }else{
                    dismissDialog();
                    if (!TextUtils.isEmpty(result.getCustId())) {
                        AlrozoApp.getInstance().setSharedPreference("customer_id",
                                result.getCustId());
                        // Before opening the second step, the draft is reloaded from preferences
                        // when one is stored, given the validated account, and saved. The mobile
                        // is stored and the "pass" preference is cleared.
                        Intent intent = new Intent(RegistFirstActivity.this,
                                RegistSecondActivity.class);
                        if(!StringUtil.isBlank(AlrozoApp.getSharedPreference().getString("RegistUser", ""))){
                                registUser = new Gson().fromJson(AlrozoApp.getSharedPreference().getString("RegistUser", ""), RegistUser.class);
                        }
                        registUser.setMobile(account);
                        registUser.saveToJson();
                        intent.putExtra("RegistUser", registUser);
                        startActivityForResult(intent, REGIST_REQUEST_CODE);
                        AlrozoApp.getInstance().setSharedPreference("mobile",
                                account);
                        AlrozoApp.getInstance().setSharedPreference("pass",
                                "");
                    } else {
                        ToastUtils.showToast(RegistFirstActivity.this,
                                result.getErrorDescription());
                    }
                }
            }
        }
	}

	/**
	 * The listener passed here turns the invite code red. The name the user types arrives through
	 * invitedNameObserverImpl, which resubmits the registration.
	 */
	private void showInputDialog() {
		DialogUtils.showInputNameDialog("", new OnClickListener() {
			@Override
			public void onClick(View v) {
				registInvitedCode.setTextColor(Color.RED);
			}
		}, invitedNameObserverImpl);
	}

	/**
	 * Requests an SMS code after a network check and account validation. A "1" reply with isSend
	 * "yes" confirms, locks the send button and starts the countdown. Any other isSend shows a
	 * limit dialog, and missing data shows a network error. A non-"1" reply with isSend "no" shows
	 * the server message in a dialog, and otherwise as a toast. onTaskFailed shows the exception
	 * message.
	 */
	private void getRegistCode(String codeType) {
		if (!NetWorkUtils.isNetworkConnected(this)) {
		    ToastUtils.showToast(this, R.string.net_error);
		} else {
		    if (checkAccount()) {
		        showDialog("正在请求，请稍等~");
		        GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
                if (codeType.equals("7")) {
                    request.setCUSTOMER_ID(AlrozoApp.getSharedPreference()
                            .getString("customer_id", ""));
                } else {
                    request.setCUSTOMER_ID("");
                }
                request.setSourceFlag(codeType);
                request.setTel(account);

                NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
                        GrszSendSMSCodeResponse.class,
                        "https://api.example/androidapi/adr/grsz/sendSMSCode");
                task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {
                    @Override
                    public void onTaskStart() {
                    }

                    @Override
                    public void onTaskProgress(Void... value) {

                    }

                    @Override
                    public void onTaskFinish(
                            GrszSendSMSCodeResponse result) {
                        dismissDialog();
                        if (result != null) {
                            // Unlike the Gson-parsed registration replies, this response reports
                            // success as a string, so it is compared with "1".
                            if ("1".equals(result.getSuccessful())) {
                                if(result.getData() != null){
                                    if ("yes".equals(result.getData().getIsSend())) {
                                        ToastUtils
                                        .showToast(
                                                RegistFirstActivity.this,
                                                "验证码发送成功，请注意查收");
                                        // Disabling the button and removing its listener stops
                                        // repeated taps from starting a second countdown.
                                        // timerHandler restores the listener at 50 seconds and
                                        // re-enables the button at 0.
                                        sendVertifyCodeBtn.setEnabled(false);
                                        sendVertifyCodeBtn
                                                .setOnClickListener(null);
                                        new Thread(new SendCodeThread()).start();
                                    }else{
                                        dismissDialog();
                                        DialogUtils
                                        .showBankcardIsActiveDialog("获取验证码太多了，有疑问可以到【帮助与反馈】->【小助手】中联系在线客服，也可以拨打客服电话010-00000002");
                                    }
                                }else{
                                    ToastUtils
                                    .showToast(
                                            RegistFirstActivity.this,
                                            R.string.net_error);
                                }
                            } else {
                                dismissDialog();
                                if (result.getData() != null
                                        && "no".equalsIgnoreCase(result.getData()
                                                .getIsSend())) {
                                    DialogUtils
                                    .showOneBtnDialog(
                                            result.getErrorDescription(),
                                            "确定",
                                            new OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        View v) {

                                                }
                                            });
                                } else {
                                    ToastUtils
                                    .showToast(
                                            RegistFirstActivity.this,
                                            result.getErrorDescription());
                                }
                            }
                        } else {
                            ToastUtils.showToast(
                                    RegistFirstActivity.this,
                                    R.string.net_error);
                        }
                    }

                    @Override
                    public void onTaskFailed(
                            GrszSendSMSCodeResponse result,
                            Exception exception) {
                        dismissDialog();
                        ToastUtils.showToast(
                                RegistFirstActivity.this,
                                exception.getMessage());
                    }
                }, request);
		    }
        }
	}
	
	/**
	 * Same request flow as getRegistCode but against the voice-code endpoint, without the up-front
	 * network check and without a countdown. A "1" reply whose isSend is not "yes" shows a
	 * daily-limit toast instead of a dialog.
	 */
	private void getRegistVoiceCode(String codeType) {
	    if (checkAccount()) {
            showDialog("正在请求，请稍等~");
            GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
            if (codeType.equals("7")) {
                request.setCUSTOMER_ID(AlrozoApp.getSharedPreference()
                        .getString("customer_id", ""));
            } else {
                request.setCUSTOMER_ID("");
            }
            request.setSourceFlag(codeType);
            request.setTel(account);

            NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
                    GrszSendSMSCodeResponse.class,
                    "https://api.example/androidapi/adr/grsz/sendVoiceCode");
            task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {
                @Override
                public void onTaskStart() {
                }

                @Override
                public void onTaskProgress(Void... value) {

                }

                @Override
                public void onTaskFinish(
                        GrszSendSMSCodeResponse result) {
                    dismissDialog();
                    if (result != null) {
                        if ("1".equals(result.getSuccessful())) {
                            if(result.getData() != null){
                                if ("yes".equals(result.getData().getIsSend())) {
                                    ToastUtils
                                    .showToast(
                                            RegistFirstActivity.this,
                                            "验证码发送成功，请注意查收");
                                }else{
                                    ToastUtils
                                    .showToast(
                                            RegistFirstActivity.this,
                                            "您今天接受验证码的资格用完了，明天再来吧~");
                                }
                            }else{
                                ToastUtils
                                .showToast(
                                        RegistFirstActivity.this,
                                        R.string.net_error);
                            }
                        } else {
                            if (result.getData() != null
                                    && "no".equalsIgnoreCase(result.getData()
                                            .getIsSend())) {
                                DialogUtils
                                .showOneBtnDialog(
                                        result.getErrorDescription(),
                                        "确定",
                                        new OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    View v) {

                                            }
                                        });
                            } else {
                                ToastUtils
                                .showToast(
                                        RegistFirstActivity.this,
                                        result.getErrorDescription());
                            }
                        }
                    } else {
                        ToastUtils.showToast(
                                RegistFirstActivity.this,
                                R.string.net_error);
                    }
                }

                @Override
                public void onTaskFailed(
                        GrszSendSMSCodeResponse result,
                        Exception exception) {
                    dismissDialog();
                    ToastUtils.showToast(
                            RegistFirstActivity.this,
                            exception.getMessage());
                }
            }, request);
        }
    }

	/**
	 * Seconds left in the countdown: SendCodeThread decrements it and timerHandler displays and
	 * resets it. It starts at 60 and goes back to 60 when it reaches 0.
	 */
	private int second = 60;

	/**
	 * This Handler is created while the activity is constructed, so it binds to that thread's
	 * looper and updates the button there. Each -1 message shows the remaining seconds. At 50
	 * seconds, after ten ticks, it reveals the "not received" link and reattaches the click
	 * listener. At 0 it restores 60, enables the button and resets its label.
	 */
	private Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:
				sendVertifyCodeBtn.setText(second + "秒");
				if (second == 0) {
					second = 60;
					sendVertifyCodeBtn.setEnabled(true);
					sendVertifyCodeBtn.setText("获取验证码");
				}
				if (second == 50) {
					registNotReceived.setVisibility(View.VISIBLE);
					sendVertifyCodeBtn.setOnClickListener(RegistFirstActivity.this);
				}
				break;
			}
		}
	};

	/**
	 * Posts the stored customer_id and passes a successful reply of 1 to doUserQueryInfo. onStart
	 * shows no loading, yet both callbacks call closeLoading; a failure closes loading without any
	 * message.
	 */
	private void getUsetInfo() {
		if (!NetWorkUtils.isNetworkConnected(this)) {
		    ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
		    RegistQueryTwoRequest request = new RegistQueryTwoRequest();
	        request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString(
	                "customer_id", ""));

	        HttpRequest httpRequest = AppRequestFactory.createRegisterQueryTwoRequest(request);
	        httpRequest.setResponseHandler(new ResponseHandler() {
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
	                    RegistionQueryTwo result = gson.fromJson(
	                            String.valueOf(content), RegistionQueryTwo.class);
	                    if(result != null){
	                        if(result.getSuccessful() == 1){
	                            doUserQueryInfo(result);
	                        }else{
	                            ToastUtils.showToast(RegistFirstActivity.this, result.getErrorDescription());
	                        }
	                    }else{
	                        ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
	                    }
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }

	            @Override
	            public void onFailure(Exception error) {
	                super.onFailure(error);
	                closeLoading();
	            }
	        });
	        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
	
	/**
	 * Builds the second-step intent from the draft, with the validated account as mobile and the
	 * reply's name when non-empty. The sex is parsed as an integer: "1" becomes 1, while a
	 * non-numeric value only prints the exception and leaves the draft's sex unchanged. The query
	 * data is attached unless its customer type is "-1".
	 */
	private void doUserQueryInfo(RegistionQueryTwo result) {
	    if(result.getData() != null){
            RegistionQueryTwoData twoResponsData = result.getData();
            Intent intent = new Intent(RegistFirstActivity.this,
            RegistSecondActivity.class);
            registUser.setMobile(account);
            if (!TextUtils.isEmpty(result.getData().getName())) {
                registUser.setName(result.getData().getName());
            }
            if (!TextUtils.isEmpty(result.getData().getSex())) {
                try {
                    registUser.setSex(Integer.valueOf(result.getData().getSex()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra("RegistUser", registUser);
            // The mobile is stored and the "pass" preference is cleared, matching the direct path
            // in doFirstRigisionSucLogic.
            AlrozoApp.getInstance().setSharedPreference("mobile",
                    account);
            AlrozoApp.getInstance().setSharedPreference("pass",
                    "");
            if (!"-1".equals(twoResponsData.getCustomerType())) {
                intent.putExtra("RegistQueryTwoResponsData",
                        twoResponsData);
            }
            startActivityForResult(intent, REGIST_REQUEST_CODE);
        }else{
            ToastUtils.showToast(RegistFirstActivity.this, R.string.net_error);
        }
	}

	/**
	 * Sleeps one second, then decrements second and posts -1, so a full run is 60 ticks, roughly a
	 * minute. An interrupt is only printed and the loop continues.
	 */
	private class SendCodeThread implements Runnable {
		@Override
		public void run() {
			// 每秒减一，通知界面刷新倒计时
			while (second > 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				second--;
				timerHandler.sendEmptyMessage(-1);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Hardware back does the same as the title back icon: it saves the draft and returns result
	 * 255 before finishing.
	 */
	@Override
	public void onBackPressed() {
		saveRegistUser();
		setResult(255);
		finish();
		super.onBackPressed();
	}
	
	/**
	 * Re-reads the draft on every resume, so a draft saved under "RegistUser" while another screen
	 * was in front replaces the in-memory copy; an empty preference keeps the current object.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(!TextUtils.isEmpty(AlrozoApp.getSharedPreference().getString("RegistUser", ""))){
			registUser = new Gson().fromJson(AlrozoApp.getSharedPreference().getString("RegistUser", ""), RegistUser.class);
        }
	}
}
