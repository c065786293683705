/*
 * Lets the user change either the login password or the payment password on one screen, chosen by
 * a boolean intent extra read in initViews along with the title and an account value. initViews
 * wires the focus listeners, the visibility toggles and the submit button. onClick sends a submit
 * to check, which clears focus, validates both fields and then calls updatePwd or updateTxPwd.
 * Each request path shows a loading dialog, reads the server's successful flag and prompt code,
 * and then finishes, offers a forgot-password screen, or marks both fields red. A forgot-password
 * screen started with request code 209 that returns RESULT_OK closes this screen as well.
 */
package com.rallevel.alrozo.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.register.UpdateLoginPwdRespose;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.model.common.message.UpdatePwdRequest;
import com.rallevel.alrozo.model.common.message.UpdateTxPwdRequest;
import com.rallevel.alrozo.model.common.message.UpdateTxPwdResponse;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.PassUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/***
 * 
 * 修改登录密码和修改支付密码通用，
 * 
 * 前面界面传过来**
 * String titleStr = ""; //得到标题 
 * boolean isLogin = false; // true 表示登录密码，false 为 支付密码
 */
public class PassSetActivity extends BaseActivity implements OnClickListener {
	private String titleStr = "";
	private Button commitBtn; // 确认按钮
	/**
	 * Defaults to false, so an intent without the "PassSetActivity" extra runs the payment
	 * password flow.
	 */
	private boolean isLogin = false; // true 表示登录密码，false 为 支付密码

	private EditText oldPassET; // 旧密码输入框
	private EditText newPassET; // 新密码输入框
	private ImageView oldPassClearIV, newPassClearIV;
	private ImageView oldPassVisibleIV, newPassVisibleIV; // 旧密码和新密码的可见设置
	/**
	 * Flipped on each tap of the matching eye icon in onClick; false matches the initial masked
	 * input, so the first tap reveals the text.
	 */
	private boolean oldPassIsVisible = false; // 用来标示旧密码是否可见
	private boolean newPassIsVisible = false; // 用来标示新密码是否可见

	/**
	 * Takes focus in doEditFocusAction so that both inputs lose focus and their blur listeners
	 * run.
	 */
	private LinearLayout layoutParent; // 点击空白区域焦点消失需要用到的空间

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_pwd_set;
	}

	@Override
	protected void initViews() {
		// 得到标题
		if (getIntent().getStringExtra("PassSetActivity_Title") != null) {
			// titleStr stays "" when the extra is absent, and that value also feeds the analytics
			// labels and getTitleStr.
			titleStr = getIntent().getStringExtra("PassSetActivity_Title");
		}

		// 得到手机号
		if (getIntent().getStringExtra("PassSetActivity_ACOUNT") != null) {
			// Only used to forward to the forgot-password screen; it stays null when the extra is
			// missing.
			PassSetActivity_ACOUNT = getIntent().getStringExtra("PassSetActivity_ACOUNT");

		}
		// 判断是登录密码和还是支付密码
		isLogin = getIntent().getBooleanExtra("PassSetActivity", false);

		showLeftBtn(R.drawable.back, this);
		layoutParent = (LinearLayout) findViewById(R.id.layoutParent);

		// 输入框的 初始化和事件处理
		oldPassET = (EditText) findViewById(R.id.pwd_set_old_pwd_et);
		oldPassClearIV = (ImageView) findViewById(R.id.pwd_set_old_pwd_clear_iv);
		newPassET = (EditText) findViewById(R.id.pwd_set_new_pwd_et);
		newPassClearIV = (ImageView) findViewById(R.id.pwd_set_new_pwd_clear_iv);
		oldPassET.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					TCAgent.onEvent(getApplicationContext(), "输入框",
							"用户中心－修改登录密码-1- 原密码-点入");
				} else {
					// Blur resets the colour to black, undoing the red set by check or
					// showEditRedText once the user leaves the field.
					oldPassET.setTextColor(Color.BLACK);
					TCAgent.onEvent(getApplicationContext(), "输入框",
							"用户中心－修改登录密码-1- 原密码-点出");

					// A log entry is built on every blur; the callback body is empty, so logging
					// results never change the screen.
					LogRequest req = new LogRequest();
					req.setCustId(AccountManager.getCustomerId());
					req.setName("用户中心－修改登录密码");
					req.setOpName("原密码");
					req.setOpType("3");
					// 只记录长度，不记录密码内容
					req.setOpValue(String.valueOf(oldPassET.length()));

					ServiceFactory.getLogService().logService(req,
							new ServiceCallback<LogResponse>() {

								@Override
								public void callback(LogResponse t) {
								}
							});
				}
			}
		});
		newPassET.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					TCAgent.onEvent(getApplicationContext(), "输入框",
							"用户中心－" + titleStr + "-1- 新密码-点入");
				} else {
					newPassET.setTextColor(Color.BLACK);
					TCAgent.onEvent(getApplicationContext(), "输入框",
							"用户中心－" + titleStr + "-1- 新密码-点出");

					LogRequest req = new LogRequest();
					req.setCustId(AccountManager.getCustomerId());
					req.setName("用户中心－" + titleStr);
					req.setOpName("新密码");
					req.setOpType("3");
					// 只记录长度，不记录密码内容
					req.setOpValue(String.valueOf(newPassET.length()));
					ServiceFactory.getLogService().logService(req,
							new ServiceCallback<LogResponse>() {

								@Override
								public void callback(LogResponse t) {
								}
							});
				}
			}
		});

		commitBtn = (Button) findViewById(R.id.pwd_set_next_btn);
		commitBtn.setOnClickListener(this);

		PassUtils.judgePassEditText(this, oldPassET, oldPassClearIV);
		PassUtils.judgePassEditText(this, newPassET, newPassClearIV);
		oldPassVisibleIV = (ImageView) findViewById(R.id.pwd_set_old_pwd_visible_iv);
		oldPassVisibleIV.setOnClickListener(this);
		newPassVisibleIV = (ImageView) findViewById(R.id.pwd_set_new_pwd_visible_iv);
		newPassVisibleIV.setOnClickListener(this);
	}

	@Override
	protected String getTitleStr() {
		return titleStr;
	}

	private String PassSetActivity_ACOUNT; // 得到手机号

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pwd_set_old_pwd_visible_iv: // 旧密码可见切换
			if (oldPassIsVisible) { // 变成不可见
				oldPassVisibleIV.setImageResource(R.drawable.switch_off);
				// Switching between PASSWORD and VISIBLE_PASSWORD variations toggles masking; the
				// switch_off icon pairs with the masked state.
				oldPassET.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				oldPassVisibleIV.setImageResource(R.drawable.switch_on);
				oldPassET.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			// Flipped after the view is updated so the flag records the state now shown.
			oldPassIsVisible = oldPassIsVisible ? false : true;

			break;
		case R.id.pwd_set_new_pwd_visible_iv: // 新密码可见切换
			if (newPassIsVisible) { // 变成不可见
				newPassVisibleIV.setImageResource(R.drawable.switch_off);
				newPassET.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				newPassVisibleIV.setImageResource(R.drawable.switch_on);
				newPassET.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			newPassIsVisible = newPassIsVisible ? false : true;
			break;
		case R.id.pwd_set_next_btn:
			TCAgent.onEvent(getApplicationContext(), "button",
					"用户中心－" + titleStr + "-1- 提交");
			check();
			break;
		// The back arrow gets this class as its listener through showLeftBtn, so its taps arrive
		// here.
		case R.id.public_title_left_iv:
			TCAgent.onEvent(getApplicationContext(), "button", "用户中心"
					+ titleStr + "-1- 返回");
			finish();
			break;
		default:
			break;
		}

	}

	/***
	 * 各种检查，包括密码长度和密码字符
	 */
	private void check() {
		String oldPass = oldPassET.getText().toString();
		String newPass = newPassET.getText().toString();

		// Clearing focus first fires both blur listeners, which reset colours to black and log
		// lengths, before validation may paint a field red again.
		doEditFocusAction();

		// Only the minimum of 6 is checked; e.g. a 5-character old password turns the old field
		// red and stops before any request. Old is checked before new, so only the first failing
		// field turns red.
		if (TextUtils.isEmpty(oldPass) || oldPass.length() < 6) {
			oldPassET.setTextColor(Color.RED);
			ToastUtils.showToast(PassSetActivity.this, "请输入6-20位密码");
			return;
		}

		if (TextUtils.isEmpty(newPass) || newPass.length() < 6) {
			newPassET.setTextColor(Color.RED);
			ToastUtils.showToast(PassSetActivity.this, "请输入6-20位密码");
			return;
		}

		// Both strings must pass MatchUtils.isPwdRight; on failure no field changes colour.
		if (!MatchUtils.isPwdRight(oldPass) || !MatchUtils.isPwdRight(newPass)) {
			ToastUtils.showToast(PassSetActivity.this, "密码仅包括字母或数字");
			return;
		}

		if (isLogin) { // 修改登录密码
			updatePwd(oldPass, newPass);
		} else { // 修改支付密码
			updateTxPwd(oldPass, newPass);
		}
	}

	/***
	 * 点击提交的时候，让EDITEXT 控件失去焦点并判断输入框
	 */
	private void doEditFocusAction() {
		newPassET.setSelected(false);
		newPassET.clearFocus();
		oldPassET.setSelected(false);
		oldPassET.clearFocus();
		// 点击空白区域焦点消失
		layoutParent.setFocusable(true);
		layoutParent.setFocusableInTouchMode(true);
		layoutParent.requestFocus();
	}

	/***
	 * 修改支付密码
	 */
	private void updateTxPwd(String oldPass, String newPass) {
		UpdateTxPwdRequest request = new UpdateTxPwdRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setNewPass(newPass);
		request.setOldPass(oldPass);

		// The response body is mapped to UpdateTxPwdResponse; this path makes no connectivity
		// pre-check, so connection errors arrive through onTaskFailed.
		NetworkTask<UpdateTxPwdRequest, Void, UpdateTxPwdResponse> task = new NetworkTask<UpdateTxPwdRequest, Void, UpdateTxPwdResponse>(
				UpdateTxPwdResponse.class,
				"https://api.lender.example/androidapi/adr/grsz/updateTxPwd");
		task.execute(new AsyncTaskHandler<UpdateTxPwdRequest, Void, UpdateTxPwdResponse>() {

			@Override
			public void onTaskStart() {
				showDialog("正在请求，请稍等~");
			}

			@Override
			public void onTaskFailed(UpdateTxPwdResponse result,
					Exception exception) {
				dismissDialog();
				ToastUtils.showToast(PassSetActivity.this,
						exception.getMessage());
			}

			@Override
			public void onTaskFinish(UpdateTxPwdResponse result) {
				dismissDialog();
				if (result != null) {
					// With successful "1", prompt "0" means changed and closes the screen, "1"
					// opens the wrong-password dialog and "2" shows the server's description; any
					// other prompt only dismisses the loading dialog.
					if ("1".equals(result.getSuccessful())) {
						if (result.getData() != null) {
							if ("0".equals(result.getData().getPrompt())) {
								ToastUtils.showToast(PassSetActivity.this,
										"恭喜您，密码修改成功~");
								finish();
							} else if ("1".equals(result.getData().getPrompt())) {
								DialogUtils.showTwoBtnDialog(
										"密码错误，再想想？",
										"忘记密码",
										new OnClickListener() {

											@Override
											public void onClick(View v) {
												// Opened for result with code 209 and extras marking
												// the payment mode; onActivityResult closes this
												// screen when it returns RESULT_OK.
												Intent intent = new Intent(
														PassSetActivity.this,
														UserCenterFindPassActivity.class);
												intent.putExtra("TITLE",
														"设置支付密码");
												intent.putExtra(
														"PASS_SET_ACTIVITY_MOBILE",
														PassSetActivity_ACOUNT);
												intent.putExtra(
														"PASS_SET_ACTIVITY",
														"pay_pass");
												startActivityForResult(intent,
														209); // 跳空后关闭当前界面
											}
										}, "重新填写", new OnClickListener() {

											@Override
											public void onClick(View v) {
												showEditRedText();
											}
										});
							} else if ("2".equals(result.getData().getPrompt())) {
								showEditRedText();
								ToastUtils.showToast(PassSetActivity.this,
										result.getErrorDescription());
							}
						} else {
							showEditRedText();
							ToastUtils.showToast(PassSetActivity.this,
									result.getErrorDescription());
						}

					} else {
						showEditRedText();
						ToastUtils.showToast(PassSetActivity.this,
								result.getErrorDescription());
					}
				} else {
					// A null result turns both fields red and shows the generic network error.
					showEditRedText();
					ToastUtils.showToast(PassSetActivity.this,
							R.string.net_error);
				}
			}

			@Override
			public void onTaskProgress(Void... value) {

			}
		}, request);
	}

	/***
	 * 输入框的字体设为红色
	 */
	private void showEditRedText() {
		// The red stays until each field loses focus, when its blur listener resets it to black.
		newPassET.setTextColor(Color.RED);
		oldPassET.setTextColor(Color.RED);
	}

	private void updatePwd(String oldPass, String newPass) {
		// 检查网络连接是否正常
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
			return;
		} else {
			UpdatePwdRequest mRequset = new UpdatePwdRequest();
			mRequset.setCUSTOMER_ID(AccountManager.getCustomerId());
			mRequset.setNewPassword(newPass);
			mRequset.setPassword(oldPass);

			// 得到请求
			HttpRequest mLoginRequest = AppRequestFactory
					.createLoginUpdatePwdReq(mRequset);
			// 实例并设置回调接口
			mLoginRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					showLoading("正在请求，请稍等~");
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					// The body is parsed with Gson from String.valueOf(content); any parse
					// exception shows the network error without turning the fields red.
					Gson gson = new Gson();
					try {
						UpdateLoginPwdRespose mLoginResponse = gson.fromJson(
								String.valueOf(content),
								UpdateLoginPwdRespose.class);
						doUpdateLoginPwdAction(mLoginResponse);

					} catch (Exception e) {
						ToastUtils.showToast(PassSetActivity.this,
								R.string.net_error);
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					closeLoading();
					ToastUtils.showToast(PassSetActivity.this,
							R.string.net_error);
				}

				/*** 当网络不连接或者中断 */
				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
					ToastUtils.showToast(PassSetActivity.this,
							R.string.net_error);
				}
			});
			mLoginRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	/***
	 * 通过判断返回数据做相应的逻辑
	 */
	private void doUpdateLoginPwdAction(UpdateLoginPwdRespose result) {
		if (result != null) {
			if ("1".equals(result.getSuccessful())) {
				if (result.getData() != null) {
					// Uses the same prompt codes as the payment path; when the prompt is none of
					// 0, 1 or 2, isTruePassword "1" shows success but keeps the screen open, and
					// anything else shows the error with red fields.
					if ("0".equals(result.getData().getPrompt())) {
						ToastUtils.showToast(PassSetActivity.this,
								"恭喜您，密码修改成功~");
						finish();
					} else if ("1".equals(result.getData().getPrompt())) {
						DialogUtils.showTwoBtnDialog("密码错误，再想想？", "忘记密码",
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										Intent intent = new Intent(
												PassSetActivity.this,
												UserCenterFindPassActivity.class);
										intent.putExtra("TITLE", "设置登录密码");
										intent.putExtra(
												"PASS_SET_ACTIVITY_MOBILE",
												PassSetActivity_ACOUNT);
										intent.putExtra("PASS_SET_ACTIVITY",
												"login_pass");
										startActivityForResult(intent,
												209); // 跳空后关闭当前界面
									}
								}, "重新填写", new OnClickListener() {

									@Override
									public void onClick(View v) {
										showEditRedText();
									}
								});
					} else if ("2".equals(result.getData().getPrompt())) {
						showEditRedText();
						ToastUtils.showToast(PassSetActivity.this,
								result.getErrorDescription());
					} else if ("1".equals(result.getData().getIsTruePassword())) {
						ToastUtils.showToast(PassSetActivity.this,
								"恭喜您，密码修改成功~");
					} else {
						showEditRedText();
						ToastUtils.showToast(PassSetActivity.this,
								result.getErrorDescription());
					}
				} else {
					showEditRedText();
					ToastUtils.showToast(PassSetActivity.this,
							result.getErrorDescription());
				}

			} else {
				showEditRedText();
				ToastUtils.showToast(PassSetActivity.this,
						result.getErrorDescription());
			}
		} else {
			showEditRedText();
			ToastUtils.showToast(PassSetActivity.this, R.string.net_error);
		}
	}

	/***
	 * 结束界面
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 209 matches both forgot-password launches, so a successful recovery in either mode
		// closes this screen.
		if (requestCode == 209
				&& resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

}
