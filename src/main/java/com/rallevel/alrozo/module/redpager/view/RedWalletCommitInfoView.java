/*
 * A form for cashing out a red-wallet balance. setPageValue loads the wallet info and shows the
 * reserved phone masked. checkIsValue then reads and checks the amount, payment password and code,
 * keeping them for the getters. The code can be requested by SMS or by voice over HTTP. A
 * successful SMS request starts a background countdown that posts to a Handler once a second to
 * update the button. A payment-password observer is registered while the views are set up and
 * removed on detach. setPageValue must run with non-null data before any amount check or voice
 * request, because both read data directly.
 */
package com.rallevel.alrozo.module.redpager.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.wallet.TakeOutWalletData;
import com.rallevel.alrozo.api.wallet.TakeOutWalletInfo;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.module.user.UserCenterFindPassActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RedWalletCommitInfoView extends LinearLayout implements
		View.OnClickListener {
	private Context context;

	private TextView tvCardPhone;
	private EditText et_pay_pwd, et_verifcation, et_need_ling_jing_e;
	private Button btn_get_verifcation;
	TextView tv_verifcation_not_received;
	private TextView tv_forget_passwrod;
	/**
	 * Stays null until setPageValue receives info with non-null data.
	 */
	private TakeOutWalletData data;
	/**
	 * Countdown shared by SendCodeThread, which decrements it, and the Handler, which reads it and
	 * resets it to 60 at zero.
	 */
	private int second = 60;
	private LoadingUtils loadingUtils;
	/**
	 * Refreshed from data.getAdvanceAcount() on each amount check and used as the upper limit for
	 * the amount.
	 */
	private int yuxiaAccount;
	/** 预留手机号 **/
	private String cardPhone;
	/** 属地省 **/
	private String cardProvince;
	/** 属地市 **/
	private String cardCity;
	/** 输入的金额 **/
	private String inputMoney;
	/** 支付密码 **/
	private String payPwd;
	/** 验证码 **/
	private String code;

	/**
	 * Held in a field so the same instance that was registered can be removed in
	 * onDetachedFromWindow.
	 */
	private PaymentPasswordToRedWalletImpl mPaymentPasswordToRedWalletImplImpl = new PaymentPasswordToRedWalletImpl();
	private String redWalletKlMoney;

	public RedWalletCommitInfoView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.layout_red_wallet_commit_info_view, this, true);
		loadingUtils = new LoadingUtils(context);
		initViews();
	}

	public RedWalletCommitInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

	}

	public RedWalletCommitInfoView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

	}

	/**
	 * Only the one-argument constructor inflates the layout and creates loadingUtils itself. Views
	 * built from XML get both here.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context).inflate(
				R.layout.layout_red_wallet_commit_info_view, this, true);
		loadingUtils = new LoadingUtils(context);
		initViews();
	}

	/**
	 * Unregisters the observer so the agent stops calling back into a view that is no longer
	 * shown.
	 */
	@Override
	protected void onDetachedFromWindow() {
		AlrozoAgent.getAlrozoAgent().removePaymentPasswordToRedWalletObserver(
				mPaymentPasswordToRedWalletImplImpl);
		super.onDetachedFromWindow();
	}

	/**
	 * Description 初始化多个视图
	 * 
	 */
	private void initViews() {
		initObsever();
		tvCardPhone = (TextView) findViewById(R.id.tvCardPhone);
		et_need_ling_jing_e = (EditText) findViewById(R.id.et_need_ling_jing_e);
		// Gaining focus restores the normal gray text. Losing focus with a non-empty amount runs
		// the full amount check, which can show a toast and turn the text to the error color.
		et_need_ling_jing_e.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					TCAgent.onEvent(context, "输入框", "红包提现页-3-提现金额-点入");
					et_need_ling_jing_e
							.setTextColor(UIUtils.getColor(R.color.light_gray));
				} else {
					TCAgent.onEvent(context, "输入框", "红包提现页-3-提现金额-点出");
					String inputMoney = et_need_ling_jing_e.getText().toString()
							.trim();
					if (!TextUtils.isEmpty(inputMoney)) {
						checkInputMoneyIsValid(inputMoney);
					}
				}
			}
		});
		et_pay_pwd = (EditText) findViewById(R.id.et_pay_pwd);

		et_verifcation = (EditText) findViewById(R.id.et_verifcation);
		btn_get_verifcation = (Button) findViewById(R.id.btn_get_verifcation);
		btn_get_verifcation.setOnClickListener(this);
		tv_verifcation_not_received = (TextView) findViewById(R.id.tv_verifcation_not_received);
		tv_verifcation_not_received.setOnClickListener(this);
		tv_forget_passwrod = (TextView) findViewById(R.id.tv_forget_passwrod);
		tv_forget_passwrod.setOnClickListener(this);

		initPaymentPasswordColor();
	}

	private void initPaymentPasswordColor() {
		// Gaining focus resets the color to gray, undoing the red that
		// PaymentPasswordToRedWalletImpl applies.
		et_pay_pwd.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					et_pay_pwd.setTextColor(UIUtils.getColor(R.color.light_gray));
				}
			}
		});
	}

	/**
	 * Description 初始化观察者
	 * 
	 */
	private void initObsever() {
		AlrozoAgent.getAlrozoAgent().addPaymentPasswordToRedWalletObserver(
				mPaymentPasswordToRedWalletImplImpl);

	}

	/**
	 * Description 填充页面
	 * 
	 * @param takeOutWalletInfo
	 */
	public void setPageValue(TakeOutWalletInfo takeOutWalletInfo) {
		// If the info or its data is null, the fields keep their earlier values and the phone
		// label is not changed.
		if (takeOutWalletInfo != null && takeOutWalletInfo.getData() != null) {
			data = takeOutWalletInfo.getData();
			yuxiaAccount = data.getAdvanceAcount();// 预领帐户
			cardPhone = data.getCardPhone();
			cardProvince = data.getCardProvince();
			cardCity = data.getCardCity();
			tvCardPhone.setText(getCardConvertStr(data.getCardPhone()));
		}
	}

	/**
	 * Masks an 11-character number as its first 3 characters, "****", and its last 4, so
	 * "12345678901" becomes "123****8901". Any other length, or an empty value, gives "".
	 */
	private String getCardConvertStr(String cardPhone) {
		StringBuffer stringBuffer = new StringBuffer();
		if (TextUtils.isEmpty(cardPhone) || cardPhone.length() != 11) {
			return stringBuffer.toString();
		}

		try {
			// Cutting the last 4 characters and then taking the first 3 leaves the first 3
			// characters of the number.
			String leftPhoneStr = cardPhone.substring(0,
					cardPhone.length() - 4).substring(0, 3);
			String rightPhoneStr = cardPhone.substring(
					cardPhone.length() - 4, cardPhone.length());
			stringBuffer.append(leftPhoneStr).append("****")
					.append(rightPhoneStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringBuffer.toString();
	}

	/**
	 * Trims and stores the three inputs, then stops at the first failing check, which shows its
	 * own toast. An empty password is reported by checkTextLength with the 6-20 message, so the
	 * later empty-password check only sees non-empty text.
	 */
	public boolean checkIsValue() {

		inputMoney = et_need_ling_jing_e.getText().toString().trim();
		payPwd = et_pay_pwd.getText().toString().trim();
		code = et_verifcation.getText().toString().trim();

		return checkTextAndTip(inputMoney, "请输入红包取现金额")
				&& checkInputMoneyIsValid(inputMoney)
				&& checkTextLength(payPwd, "请输入6-20位密码")
				&& checkTextAndTip(payPwd, "请输入支付密码")
				&& checkTextAndTip(code, "请输入验证码");

	}

	/**
	 * Accepts lengths from 6 to 20 inclusive. A length of 5 or 21, or empty text, shows the tip
	 * and returns false.
	 */
	private boolean checkTextLength(String confirmPwd, String tip) {

		boolean isFlag = false;

		if (!TextUtils.isEmpty(confirmPwd)) {
			int len = confirmPwd.length();

			if (len >= 6 && len <= 20) {
				isFlag = true;
			} else {
				isFlag = false;

				ToastUtils.showToast(context, tip);
			}

		} else {
			ToastUtils.showToast(context, tip);
		}

		return isFlag;
	}

	/**
	 * Moves focus off the amount field, then accepts only whole numbers made of digits. For
	 * example, with a limit of 100, "50" passes, "3" gets the at-least-5 tip, "0" gets the
	 * must-be-above-0 tip, "120" is over the limit, and "5.5" fails the digit test. Every failure
	 * shows a toast and colors the amount text as an error.
	 */
	private boolean checkInputMoneyIsValid(String inputMoney) {

		boolean isValid = false;
		yuxiaAccount = data.getAdvanceAcount();
		float totalAccount = yuxiaAccount;
		tvCardPhone.requestFocus();
		tvCardPhone.setFocusableInTouchMode(true);
		btn_get_verifcation.requestFocusFromTouch();
		btn_get_verifcation.setFocusableInTouchMode(true);
		if (checkTextIsFloat(inputMoney)) {
			float inputMoneyValue = Float.parseFloat(inputMoney);

			if (inputMoneyValue > 0) {
				if (inputMoneyValue < 5) {
					ToastUtils.showToast(context,
							context.getString(R.string.red_pager_need_5_tip));
					et_need_ling_jing_e
							.setTextColor(UIUtils.getColor(R.color.input_error));

				} else if (inputMoneyValue <= totalAccount) {
					isValid = true;
				} else {
					ToastUtils.showToast(context, "取现金额大于了可领金额了,亲.");
					et_need_ling_jing_e
							.setTextColor(UIUtils.getColor(R.color.input_error));
				}
			} else {
				ToastUtils.showToast(context, "取现金额必须大于0");
				et_need_ling_jing_e
						.setTextColor(UIUtils.getColor(R.color.input_error));
			}

		} else {
			ToastUtils.showToast(context, "请输入有效的数字，可能包含非法字符");
			et_need_ling_jing_e
					.setTextColor(UIUtils.getColor(R.color.input_error));
		}

		return isValid;
	}

	/**
	 * Returns true only if every character is a digit. Decimal points, signs and spaces all fail.
	 * An empty string returns true, because the loop never runs.
	 */
	private boolean checkTextIsFloat(String text) {

		boolean isNumeric = true;

		for (int i = 0; i < text.length(); i++) {
			if (Character.isDigit(text.charAt(i))) {
				continue;
			} else {
				isNumeric = false;
				break;
			}

		}
		return isNumeric;

	}

	private boolean checkTextAndTip(String text, String tip) {
		boolean isValid;
		if (TextUtils.isEmpty(text)) {
			commonTips(tip);
			isValid = false;
		} else {

			isValid = true;
		}
		return isValid;
	}

	/**
	 * Description 常用浮动提示
	 * 
	 * @param tip
	 */
	private void commonTips(String tip) {
		ToastUtils.showToast(context, tip);
	}

	/**
	 * Dispatches by view id to the SMS code request, the voice code confirmation, or the password
	 * reset screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_verifcation:
			TCAgent.onEvent(context, "button", "红包提现页-1-获取验证码");
			doGetVerifcation();
			break;
		case R.id.tv_verifcation_not_received:
			doSendVideoVerifcation();
			break;
		case R.id.tv_forget_passwrod:
			doForgetPasswrod();
			break;
		default:

			break;
		}
	}

	/**
	 * Description 忘记密码
	 * 
	 */
	private void doForgetPasswrod() {
		// Opens the password reset activity in pay-password mode, passing the logged-in user's
		// phone number from AccountManager.
		Intent intent = new Intent(context, UserCenterFindPassActivity.class);
		intent.putExtra("TITLE", "设置支付密码");
		intent.putExtra("PASS_SET_ACTIVITY_MOBILE", AccountManager
				.getUserCenterInfo().getPhoneNum());
		intent.putExtra("PASS_SET_ACTIVITY", "pay_pass");
		intent.putExtra("red_wallet", "red_wallet");
		context.startActivity(intent);
	}

	/**
	 * Description 发送语音验证码提示
	 * 
	 */
	private void doSendVideoVerifcation() {
		// The voice code is requested only when the user confirms. The cancel button has no
		// listener.
		DialogUtils.showTwoBtnDialog("您将收到来自010-12345678的语音验证码",
				"取消", null, "确认", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getWithdrawVoiceCode();
					}
				});
	}

	/**
	 * Sleeps 1 second per tick and decrements second until it reaches 0, posting what=-1 after
	 * each tick. Starting from 60, that is 60 messages. An interrupt is only logged, and the loop
	 * carries on.
	 */
	private class SendCodeThread implements Runnable {

		@Override
		public void run() {

			while (second > 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
				second--;

				handler.sendEmptyMessage(-1);
			}

		}

	}

	/**
	 * Created without a Looper, so it runs on the thread that built this view. The countdown
	 * thread therefore never touches the button directly.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case -1:
				// At 0 the counter goes back to 60, and the button is re-enabled with a fresh
				// listener, because it was cleared when the countdown started. At 50, after 10
				// ticks, the "not received" link becomes visible.
				btn_get_verifcation.setText(second + "秒");
				if (second == 0) {
					second = 60;
					btn_get_verifcation.setEnabled(true);
					btn_get_verifcation.setText("获取验证码");
					btn_get_verifcation.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							doGetVerifcation();
						}
					});
				}
				if (second == 50) {
					tv_verifcation_not_received.setVisibility(View.VISIBLE);
				}
				break;

			default:
				break;
			}

		}

	};

	/**
	 * Description 获取验证码的方式
	 * 
	 */
	private void doGetVerifcation() {
		// Needs a network connection and a cardPhone that is non-blank and matches
		// MatchUtils.isMobileRight. Only the phone number is passed to the request factory.
		// Success disables the button and starts the countdown, while failure only closes the
		// progress spinner.
		if (NetWorkUtils.isNetworkConnected(getContext())) {
			GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
			request.setCUSTOMER_ID(AccountManager.getCustomerId());
			request.setSourceFlag("11");
			String verifyResult = null;
			if (StringUtil.isBlank(cardPhone) == true) {
				verifyResult = "预留手机号不能为空";

			}

			// The null check makes sure only the first error, blank before malformed, is shown.
			if (verifyResult == null && MatchUtils.isMobileRight(cardPhone) == false) {
				verifyResult = "预留手机号不正确";

			}

			if (verifyResult != null) {
				ToastUtils.showToast(context, verifyResult);
			} else {
				request.setTel(cardPhone);
				HttpRequest httpRequest = AppRequestFactory
						.createSendSmsCodeRequest(request.getTel());
				httpRequest.setResponseHandler(new ResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						loadingUtils.showProgress("");
					}

					@Override
					public void onSuccess(Object content) {

						super.onSuccess(content);

						// 获取验证码成功后再关闭进度条
						loadingUtils.closeProgress();
						/** 提示让他们等短信 **/
						ToastUtils.showToast(getContext(), "验证码发送成功，请注意查收");
						// Clearing the listener as well as disabling the button stops repeat
						// requests until the Handler attaches a new listener at zero.
						btn_get_verifcation.setEnabled(false);
						btn_get_verifcation.setOnClickListener(null);
						new Thread(new SendCodeThread()).start();
					}

					@Override
					public void onFailure(Exception error) {
						super.onFailure(error);
						loadingUtils.closeProgress();
					}
				});

				httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
			}
		} else {
			ToastUtils.showToast(getContext(), R.string.net_not_connected);
		}
	}

	/**
	 * Description 语音
	 * 
	 */
	protected void getWithdrawVoiceCode() {
		// Uses data.getCardPhone() rather than the cardPhone field, and only checks that it is
		// non-blank. The whole request is passed to the factory. The reply is parsed as JSON with
		// Gson, and a parse failure shows the network error toast. No countdown is started here.
		if (NetWorkUtils.isNetworkConnected(getContext())) {
			GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
			request.setSourceFlag("11");
			request.setCUSTOMER_ID(AccountManager.getCustomerId());
			request.setTel(data.getCardPhone());

			String verifyResult = null;
			if (StringUtil.isBlank(data.getCardPhone()) == true) {
				verifyResult = "预留手机号不能为空";

			}

			if (verifyResult != null) {
				ToastUtils.showToast(context, verifyResult);
			} else {
				HttpRequest httpRequest = AppRequestFactory
						.createGrszSendSMSCodeRequest(request);
				httpRequest.setResponseHandler(new ResponseHandler() {
					@Override
					public void onFailure(Exception error) {
						super.onFailure(error);
						loadingUtils.closeProgress();
						ToastUtils.showToast(context, R.string.net_error);
					}

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						loadingUtils.closeProgress();
						Logger.e(String.valueOf(content));
						final Gson gson = new Gson();
						try {
							GrszSendSMSCodeResponse result = gson.fromJson(
									String.valueOf(content),
									GrszSendSMSCodeResponse.class);
							Logger.e("gson=" + result.toString());
							doGrszSendSMSCodeResponseAction(result);
						} catch (Exception e) {
							e.printStackTrace();

							ToastUtils.showToast(context, R.string.net_error);
						}

					}

					@Override
					public void onStart() {
						super.onStart();
						loadingUtils.showProgress("正在请求，请稍等~");
					}

					@Override
					public void onBadConnected() {
						// Handles a bad connection separately from onFailure and shows the
						// not-connected message instead of the network error.
						super.onBadConnected();
						loadingUtils.closeProgress();

						ToastUtils.showToast(context,
								R.string.net_not_connected);
					}
				});

				httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
			}
		} else {
			ToastUtils.showToast(getContext(), R.string.net_not_connected);
		}
	}

	/**
	 * Description 处理语音验证码发送结果
	 * 
	 * @param result
	 */
	private void doGrszSendSMSCodeResponseAction(
			GrszSendSMSCodeResponse result) {

		// If successful is "1": isSend "yes" shows a toast, any other isSend shows the error
		// description in a dialog, and missing data shows the network error. If not successful, a
		// dialog appears only when isSend is "no" in any case, and otherwise nothing is shown. A
		// null result shows the network error.
		if (result != null) {
			if ("1".equals(result.getSuccessful())) {
				if (result.getData() != null) {
					if ("yes".equals(result.getData().getIsSend()) == true) {
						ToastUtils.showToast(context, "验证码发送成功，请注意查收");
					} else {
						DialogUtils.showOneBtnDialog(
								result.getErrorDescription(), "确定",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {

									}
								});
					}
				} else {
					ToastUtils.showToast(context, R.string.net_error);
				}

			} else {
				if (result.getData() != null
						&& "no".equalsIgnoreCase(result.getData().getIsSend()) == true) {
					DialogUtils.showOneBtnDialog(result.getErrorDescription(),
							"确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});
				}

			}

		} else {
			ToastUtils.showToast(context, R.string.net_error);
		}

	}

	/**
	 * code, inputMoney and payPwd hold what the last checkIsValue call read. The phone, province
	 * and city come from setPageValue. Each is null until its source has run.
	 */
	public String getCode() {
		return code;
	}

	public String getCardPhone() {
		return cardPhone;
	}

	public String getInputMoney() {
		return inputMoney;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public String getCardProvice() {
		return cardProvince;
	}

	public String getCardCity() {
		return cardCity;
	}

	/**
	 * A true result turns the password text red. A false result is ignored.
	 */
	private class PaymentPasswordToRedWalletImpl implements
			AlrozoObserver.PaymentPasswordToRedWallet {

		@Override
		public void handle(boolean success) {
			if (success) {
				et_pay_pwd.setTextColor(Color.RED);
			}
		}

	}

}
