/*
 * Lets a user reset a login or payment password by requesting an SMS or voice verification code
 * for the account passed in the intent, then submitting that code with a new password. initViews
 * reads intent extras to choose the code type, the title and whether the login or the payment
 * password is reset, then wires the views. Tapping next runs check, which validates the input and
 * calls next. next sends the reset request, whose parsed reply goes to doForgetPwdAction. A
 * successful SMS send starts SendCodeThread, which counts the shared second field down and posts
 * to handler; handler updates the send button and re-enables it at zero.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.register.ForgetPwdInfo;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.api.forget.ForgetPwdRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.PassUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

/**用户中心找回密码 界面*/
public class UserCenterFindPassActivity extends BaseActivity implements View.OnClickListener
{

	private ImageView clearPwdIV;
	private EditText pwdET;
	private ImageView registPassVisibleIV_;
	private Button sendVertifyCodeBtn;
	private EditText verifyCodeET;
	private ImageView clearVerifyCodeIV;
	private TextView accountET;
	protected Button nextBtn;
	protected String verifycationCode;
	protected String pwd;
	/**
	 * Source flag sent with every code request. initViews sets it to "3" on the payment-password
	 * paths and "7" otherwise, and leaves it null when none of the recognised extras is present.
	 */
	String codeType;
	private TextView registNotReceived;
	private LinearLayout layoutParent;
	private String withcash_pwd;
	private String red_wallet;
	private boolean passIsVisible = false;//默认不可见
	protected boolean isMobile = true;
	protected boolean isFindPass = false;
	private String title = "";
	/**
	 * Phone number from PASS_SET_ACTIVITY_MOBILE, left empty if that extra is absent, and sent as
	 * the tel of both the SMS and the voice code requests.
	 */
	protected String account = "";
	/**
	 * Passed to AppRequestFactory.createForgetPwdReq to choose which password is reset; any of the
	 * three payment-password extras clears it.
	 */
	private boolean isLoginPass = true;
	@Override
	protected int getLayoutResID()
	{
		return R.layout.activity_user_center_find_pass;
	}

	@Override
	protected void initViews()
	{
		Intent intent = getIntent();
		if (intent.getStringExtra("TITLE") != null)
		{
			title = intent.getStringExtra("TITLE");
		}
		if (intent.getStringExtra("PASS_SET_ACTIVITY_MOBILE") != null)
		{
			account = intent.getStringExtra("PASS_SET_ACTIVITY_MOBILE");
		}
	 
		

	  

		// Any non-null PASS_SET_ACTIVITY value other than pay_pass, such as cash_not_first, takes
		// the "7" branch.
		if (intent.getStringExtra("PASS_SET_ACTIVITY") != null)
		{
			String type = getIntent().getStringExtra("PASS_SET_ACTIVITY");
			if("pay_pass".equals(type))//从修改支付密码过来的，codeType为3
			{
		        codeType = "3";
		        title="忘记支付密码";
		        isLoginPass = false;
			}else {
		        codeType = "7";
		        isLoginPass = true;
			}
		}
 
		// These checks run after PASS_SET_ACTIVITY, so a matching withcash_pwd or red_wallet extra
		// overrides the code type, title and isLoginPass set above.
		if(intent.hasExtra("withcash_pwd"))//修改提现密码
		{
			withcash_pwd=(String)intent.getSerializableExtra("withcash_pwd");
			if("withcash_pwd".equals(withcash_pwd))
			{
		        codeType = "3";
		        title="忘记支付密码";
		        isLoginPass = false;
			}
		}
		  if(intent.hasExtra("red_wallet"))//红包的修改提现密码
		  {
			  red_wallet=(String)intent.getSerializableExtra("red_wallet");
			  if("red_wallet".equals(red_wallet))
			  {
				  codeType = "3";
				  title="忘记支付密码";
				  isLoginPass = false;
			  }
		  }
		showLeftBtn(R.drawable.back, this);
		layoutParent = (LinearLayout) findViewById(R.id.layoutParent);
		accountET = (TextView) findViewById(R.id.regist_accounts_et);
		accountET.setText(account);
		clearVerifyCodeIV = (ImageView) findViewById(R.id.regist_verification_clear_iv);
		verifyCodeET = (EditText) findViewById(R.id.regist_verification_et);
		// The pattern only requires digits; the code length is checked later by MatchUtils in
		// check.
		setTextChangedListener(verifyCodeET, clearVerifyCodeIV, "[0-9]{1,}", "请输入4位验证码", "");
		clearPwdIV = (ImageView) findViewById(R.id.regist_pwd_clear_iv);
		pwdET = (EditText) findViewById(R.id.regist_pwd_et);
		PassUtils.judgePassEditText(UserCenterFindPassActivity.this, pwdET, clearPwdIV);
		sendVertifyCodeBtn = (Button) findViewById(R.id.regist_code_btn);
		sendVertifyCodeBtn.setOnClickListener(this);
		nextBtn = (Button) findViewById(R.id.regist_next_btn);
		nextBtn.setOnClickListener(this);
		registNotReceived = (TextView) findViewById(R.id.regist_not_received);
		registNotReceived.setOnClickListener(this);
		registPassVisibleIV_ = (ImageView) findViewById(R.id.regist_pass_visible_iv);
		registPassVisibleIV_.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				// The flag is flipped only after the input type and icon change, so it records
				// whether the password is shown now.
				if (passIsVisible)
				{
					registPassVisibleIV_.setImageResource(R.drawable.switch_off);
					pwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				else
				{
					registPassVisibleIV_.setImageResource(R.drawable.switch_on);
					pwdET.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
				passIsVisible = !passIsVisible;
			}
		});
	}

	@Override
	protected String getTitleStr()
	{
		return title;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.regist_not_received://语音验证码
			// The voice code is requested only when the user confirms; the cancel button is given
			// no listener.
			DialogUtils.showTwoBtnDialog("您将收到来自010-55550123的语音验证码", "取消", null, "确认", new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					getRegistVoiceCode(codeType);
				}
			});
			break;
		case R.id.regist_code_btn://发送验证码
			getRegistCode(codeType);
			break;
		case R.id.regist_next_btn:
			check();
			break;
		case R.id.public_title_left_iv:
			finish();
			break;
		}
	}

	/**
	 * Validation stops at the first failure, in this order: code format, empty password, length
	 * under six, then MatchUtils.isPwdRight. Only a fully valid form reaches next. For example,
	 * "abc12" is not empty but has five characters, so it gets the length toast and turns red.
	 */
	protected void check()
	{
		accountET.setSelected(false);
		accountET.clearFocus();
		verifyCodeET.setSelected(false);
		verifyCodeET.clearFocus();
		pwdET.setSelected(false);
		pwdET.clearFocus();
		// Moving focus to the parent layout takes it off all three inputs before their text is
		// read.
		layoutParent.setFocusable(true);
		layoutParent.setFocusableInTouchMode(true);
		layoutParent.requestFocus();
		// Stored in fields because next reads verifycationCode and pwd rather than the views.
		verifycationCode = verifyCodeET.getText().toString();
		if (!MatchUtils.isVerifycationCodeRight(verifycationCode))
		{
			ToastUtils.showToast(this, R.string.verification_code_format_error);
		}
		else
		{
			pwd = pwdET.getText().toString();
			if (TextUtils.isEmpty(pwd))
			{
				ToastUtils.showToast(this, R.string.pwd_length_error);
			}
			else if (pwd.length() < 6)
			{
				ToastUtils.showToast(this, R.string.pwd_length_error);
				pwdET.setTextColor(Color.RED);
			}
			else if (!MatchUtils.isPwdRight(pwd))
			{
				pwdET.setTextColor(Color.RED);
				ToastUtils.showToast(this, R.string.pwd_format_error);
			}
			else
			{
				next();
			}
		}
	}

	/**
	 * Builds the request from the fields stored by check, so it must only run after check has
	 * accepted them.
	 */
	protected void next()
	{
		if (!NetWorkUtils.isNetworkConnected(this))
		{
			ToastUtils.showToast(this, R.string.net_not_connected);
			return;
		}
		ForgetPwdRequest request = new ForgetPwdRequest();
		request.setCode(verifycationCode);
		// Prefers AccountManager's customer id and falls back to the value saved under customer_id
		// in shared preferences, which gives an empty string if nothing was saved.
		if (!TextUtils.isEmpty(AccountManager.getCustomerId()))
		{
			request.setCUSTOMER_ID(AccountManager.getCustomerId());
		}
		else
		{
			request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString("customer_id", ""));
		}
		request.setPassword(pwd);

		HttpRequest httpRequest = AppRequestFactory.createForgetPwdReq(request,isLoginPass,this);
		// isLoginPass 状态是否为 登录pass
		httpRequest.setResponseHandler(new ResponseHandler()
		{

			@Override
			public void onStart()
			{
				super.onStart();
				showLoading("");
			}

			@Override
			public void onSuccess(Object content)
			{
				super.onSuccess(content);
				closeLoading();
				Logger.e(String.valueOf("createForgetPwdReq=" + content));

				Gson gson = new Gson();

				// The reply is parsed as ForgetPwdInfo and passed on; doForgetPwdAction handles a
				// null result.
				ForgetPwdInfo result = gson.fromJson(String.valueOf(content), ForgetPwdInfo.class);
				doForgetPwdAction(result);

			}

			@Override
			public void onFailure(Exception error)
			{
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
			}

			@Override
			public void onBadConnected()
			{
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
			}

		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * With a successful flag of 1, the screen closes with RESULT_OK when the caller passed a
	 * non-null PASS_SET_ACTIVITY extra or the server returns isTrueCode 1. Other outcomes leave
	 * the screen open so the user can retry. They show a toast, except a success reply without
	 * error text.
	 */
	private void doForgetPwdAction(ForgetPwdInfo result)
	{
		if (result != null)
		{
			if (1 == result.getSuccessful())
			{
				Intent intent = getIntent();// 获取上一个Activity过来的intent,判断是从哪一个Activity过来的
				// This branch and the next give the same toast and result; the next one catches
				// every other non-null PASS_SET_ACTIVITY value.
				if (intent.hasExtra("PASS_SET_ACTIVITY") && "cash_not_first".equals(intent.getStringExtra("PASS_SET_ACTIVITY")))
				{
					ToastUtils.showToast(UserCenterFindPassActivity.this,
							"恭喜您,密码修改成功~");
					setResult(RESULT_OK);
					finish();
				}
				else if (intent.hasExtra("PASS_SET_ACTIVITY") && intent.getStringExtra("PASS_SET_ACTIVITY") != null)
				{// 修改密码成功
					ToastUtils.showToast(UserCenterFindPassActivity.this,
							"恭喜您,密码修改成功~");
					setResult(RESULT_OK);
					finish();
				}
				else if (result.getData() != null && result.getData().getIsTrueCode() == 1)
				{// 验证码通过，密码修改成功
					Logger.d("IsTrueCode " + result.getData().getIsTrueCode());
					ToastUtils.showToast(UserCenterFindPassActivity.this,
							"恭喜您,密码修改成功~");
					setResult(RESULT_OK);
					finish();
				}
				else
				{
					Logger.d("11111111");
					if (!TextUtils.isEmpty(result.getErrorDescription()))
					{
						ToastUtils.showToast(UserCenterFindPassActivity.this, result.getErrorDescription());
					}

				}
			}// if ==1 结束
			else
			{// Result返回不为1时 提示失败信息
				ToastUtils.showToast(UserCenterFindPassActivity.this, result.getErrorDescription());
			}
		}
		else
		{// resutl ==null 提示失败
			ToastUtils.showToast(UserCenterFindPassActivity.this,
					"密码修改失败~");
		}
	}

	/**发送短信验证码*/
	private void getRegistCode(String codeType)
	{
		GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
		// Uses AccountManager's customer id directly, without the shared-preference fallback used
		// by next and by the voice path.
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setSourceFlag(codeType);
		request.setTel(account);

		// Goes through NetworkTask with a fixed endpoint rather than the HttpRequest engine used
		// by the other two calls. Its callbacks show and dismiss a dialog instead of the loading
		// view.
		NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
				GrszSendSMSCodeResponse.class, "https://android.lender.example/androidapi/adr/grsz/sendSMSCode");
		task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>()
		{
			// 开始请求
			@Override
			public void onTaskStart()
			{
				UserCenterFindPassActivity.this.showDialog("正在请求，请稍等~");
			}

			// 任务完成
			@Override
			public void onTaskFinish(GrszSendSMSCodeResponse result)
			{
				dismissDialog();
				Logger.e("codeType=" + result);
				if (result != null)
				{
					if ("1".equals(result.getSuccessful()))
					{// 请求成功
						if (result.getData() != null)
						{
							if ("yes".equals(result.getData().getIsSend()))
							{
								ToastUtils.showToast(UserCenterFindPassActivity.this, "验证码发送成功，请注意查收");
								// The button is disabled and loses its listener before the
								// countdown starts, so no second send can begin until handler
								// restores them.
								sendVertifyCodeBtn.setEnabled(false);
								sendVertifyCodeBtn.setOnClickListener(null);
								new Thread(new SendCodeThread()).start();
							}
							else
							{
								ToastUtils.showToast(UserCenterFindPassActivity.this, "您今天接受验证码的资格用完了，明天再来吧~");
							}
						}
						else
						{
							ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
						}
					}
					else
					{
						// A failed reply with isSend "no" shows its error text in a one-button
						// dialog whose listener does nothing; other failures show the text as a
						// toast.
						if (result.getData() != null && "no".equalsIgnoreCase(result.getData().getIsSend()))
						{
							DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
								}
							});
						}
						else
						{
							ToastUtils.showToast(UserCenterFindPassActivity.this, result.getErrorDescription());
						}
					}
				}
				else
				{
					ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
				}
			}

			// 任务失败
			@Override
			public void onTaskFailed(GrszSendSMSCodeResponse result, Exception exception)
			{
				dismissDialog();
				ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
			}

			// 任务进度，这里不需要
			@Override
			public void onTaskProgress(Void... value)
			{

			}
		}, request);
	}

	/**
	 * Requests the code as a voice call through the HttpRequest engine. Unlike the SMS path, it
	 * checks connectivity first and never starts the countdown.
	 */
	private void getRegistVoiceCode(String codeType)
	{
		if (!NetWorkUtils.isNetworkConnected(this))
		{
			ToastUtils.showToast(this, R.string.net_not_connected);
			return;
		}

		GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
		// Only code type "7" sends the stored customer id; the payment-password type sends an
		// empty one.
		if ("7".equals(codeType))
		{
			request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString("customer_id", ""));
		}
		else
		{
			request.setCUSTOMER_ID("");
		}
		request.setSourceFlag(codeType);
		request.setTel(account);
		HttpRequest httpRequest = AppRequestFactory.createGrszSendSMSCodeRequest(request);
		httpRequest.setResponseHandler(new ResponseHandler()
		{

			@Override
			public void onFailure(Exception error)
			{
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
			}

			@Override
			public void onSuccess(Object content)
			{
				super.onSuccess(content);
				closeLoading();
				Logger.e(String.valueOf(content));
				Gson gson = new Gson();
				// Parse errors and errors in the handling below are caught here and reported as a
				// network-error toast.
				try
				{
					GrszSendSMSCodeResponse result = gson.fromJson(String.valueOf(content), GrszSendSMSCodeResponse.class);
					Logger.e("gson=" + result.toString());
					doGrszSendSMSCodeResponseAction(result);
				}
				catch (Exception e)
				{

					e.printStackTrace();
					ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
				}

			}

			@Override
			public void onStart()
			{
				super.onStart();
				showLoading("正在请求，请稍等~");
			}

			@Override
			public void onBadConnected()
			{
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(UserCenterFindPassActivity.this, R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Mirrors the SMS reply handling but never touches the send button. On a failed reply, isSend
	 * "no" shows the dialog and returns. Data with any other isSend shows only the network-error
	 * toast. Missing data shows the error text and then the network-error toast as well.
	 */
	private void doGrszSendSMSCodeResponseAction(GrszSendSMSCodeResponse result)
	{
		if (result == null)
		{
			ToastUtils.showToast(this, R.string.net_error);
			return;
		}
		if ("1".equals(result.getSuccessful()))
		{// 请求成功
			if (result.getData() != null)
			{
				if ("yes".equals(result.getData().getIsSend()))
				{
					ToastUtils.showToast(this, "验证码发送成功，请注意查收");
				}
				else
				{
					ToastUtils.showToast(this, "您今天接受验证码的资格用完了，明天再来吧~");
				}
			}
			else
			{
				ToastUtils.showToast(this, R.string.net_error);
			}
		}
		else
		{
			if (result.getData() != null)
			{
				if ("no".equalsIgnoreCase(result.getData().getIsSend()))
				{
					DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
						}
					});
					return;
				}
			}
			else
			{
				ToastUtils.showToast(this, result.getErrorDescription());
			}
			ToastUtils.showToast(this, R.string.net_error);
		}
	}

	/**
	 * Countdown shared by SendCodeThread, which decrements it off the main thread, and handler,
	 * which reads it and resets it to 60 once it reaches zero.
	 */
	private int second = 60;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Each tick sleeps 1000 ms, decrements second and posts message -1. The loop ends after the
	 * tick that brings second to 0, so a full run lasts about 60 seconds. An interrupted sleep is
	 * only printed, and that tick still counts.
	 */
	private class SendCodeThread implements Runnable
	{

		@Override
		public void run()
		{
			while (second > 0)
			{
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				second--;
				handler.sendEmptyMessage(-1);
			}
		}
	}

	/**
	 * Built during activity construction, so it runs on the main thread's looper and can update
	 * the button that SendCodeThread must not touch.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
			case -1:
				// Ten ticks after a send, second is 50: the button reads 50秒, the voice-code link
				// appears and the button gets its listener back. It stays disabled until second
				// reaches 0, when it is re-enabled and relabelled, and second returns to 60 for
				// the next send.
				sendVertifyCodeBtn.setText(second + "秒");
				if (second == 0)
				{
					second = 60;
					sendVertifyCodeBtn.setEnabled(true);
					sendVertifyCodeBtn.setText("获取验证码");
				}
				if (second == 50)
				{
					registNotReceived.setVisibility(View.VISIBLE);
					sendVertifyCodeBtn.setOnClickListener(UserCenterFindPassActivity.this);
				}

				break;
			default:
				break;
			}
		}
	};
}
