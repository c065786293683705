/*
 * Collects bank card details, a reserved phone number, an SMS or voice verification code, a
 * withdrawal amount and a payment password, and submits them as a first-time red-packet
 * withdrawal. Bank, province and city come from an OnlyNameListView list screen started for a
 * result, and onActivityResult stores the picked item into fields according to the request code.
 * On confirm, checkIsValid copies the text inputs into fields and checks them in a fixed order,
 * getTakeOutWalletFirstRequest packs those fields, and a reply with a positive amount opens the
 * success screen. Requesting an SMS code starts a background countdown that updates the code
 * button through a Handler on the main thread.
 */
package com.rallevel.alrozo.module.redpager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.wallet.TakeOutWalletFirstRequest;
import com.rallevel.alrozo.api.wallet.TakeOutWalletFirstSuccess;
import com.rallevel.alrozo.api.wallet.TakeOutWalletFirstSuccessData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.module.withdrawcash.OnlyNameListView;
import com.rallevel.alrozo.other.api.location.Place;
import com.rallevel.alrozo.module.withdrawcash.place.PlaceJsonUtils;
import com.rallevel.alrozo.other.api.location.Province;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class RedWalletFirstCashActivity extends BaseActivity implements View.OnClickListener {

	
	private LinearLayout lLay_choose_which_bank;
	private LinearLayout lLay_choose_card_city;
	private LinearLayout lLaychoose_card_province;
	private Button btn_get_verifcation;
	private Button btnConfirmTakeMoney;
	
	private EditText et_bank_name;
	private EditText et_choose_card_number;
	private EditText et_phone_number;
	private EditText et_verifcation;
	private EditText et_kl_red_wallet_money;
	private EditText et_pay_pwd;
	private EditText et_confirm_pay_pwd;
	
	private TextView tv_choose_which_bank;
	private TextView tv_choose_card_city;
	private TextView tv_card_province;
	private TextView tvKlJingE;
	TextView tv_verifcation_not_received;

	private View layoutConfirmPwdView;
	private View view_bottom_line;
	
	/**
	 * These fields are the snapshot that getTakeOutWalletFirstRequest sends; checkIsValid
	 * refreshes the text-based ones on each confirm tap, while bankName, cardProvice, cardCity and
	 * cityCode are set only by the pickers.
	 */
	private String inputMoney;
	private String zhName;
	private String payPwd;
	private String confirmPwd;
	String bankName;
	private String bankCardNo;
	private String cardCity;
	private String code;

	/**
	 * Withdrawable amount from the launching intent, 0 when the extra is absent; it is the upper
	 * bound checked in checkInputMoneyIsValid.
	 */
	private int totalAccount;
	
	/**
	 * "1" hides the confirm-password row; "0" shows it and makes commitTakeMoneyAction require a
	 * matching confirmation; when null or empty neither branch runs.
	 */
	private String havePayPwd;
	private String cardProvice;
	/**
	 * Starts as the intent's prefill, then is overwritten from the phone field by doGetVerifcation
	 * and checkIsValid, so the submitted number is whatever the field held at confirm time.
	 */
	private String cardPhone;
	
	/**
	 * Request codes passed to startActivityForResult so onActivityResult can tell which picker
	 * returned.
	 */
	public static final int BANK_CARD_REQUEST_NUMBER = 1;
	public static final int CARD_CITY_REQUEST_NUMBER = 2;
	public static final int CARD_PROVINCE_REQUEST_NUMBER = 3;
	/**
	 * Code part of the picked city entry, sent through setBankid; cleared whenever a new province
	 * is picked.
	 */
	private String cityCode;
	
	
	@Override
	protected int getLayoutResID() {
		return R.layout.layout_red_wallet_first_cash;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		// Loaded before any picker can open, because doChooseCardProvince and getCity both read
		// from this parsed place data.
		placeFromJson = PlaceJsonUtils.getPlaceFromJson();

		// Extras are read before initView because it uses them to set the password rows, the
		// amount label and the phone prefill.
		totalAccount = getIntent().getIntExtra("totalAccount", 0);
		havePayPwd = (String) getIntent().getSerializableExtra("havePayPwd");
		cardPhone = (String) getIntent().getSerializableExtra("cardPhone");

		initView();
	}

	private void initView() {

		lLay_choose_which_bank = (LinearLayout) findViewById(R.id.lLay_choose_which_bank);
		lLay_choose_which_bank.setOnClickListener(this);
		tv_choose_which_bank = (TextView) findViewById(R.id.tv_choose_which_bank);
		tv_choose_which_bank.setOnClickListener(this);

		lLay_choose_card_city = (LinearLayout) findViewById(R.id.lLay_choose_card_city);
		lLay_choose_card_city.setOnClickListener(this);
		tv_choose_card_city = (TextView) findViewById(R.id.tv_choose_card_city);
		tv_choose_card_city.setOnClickListener(this);

		lLaychoose_card_province = (LinearLayout) findViewById(R.id.lLaychoose_card_province);
		lLaychoose_card_province.setOnClickListener(this);
		tv_card_province = (TextView) findViewById(R.id.tv_card_province);
		tv_card_province.setOnClickListener(this);

		et_choose_card_number = (EditText) findViewById(R.id.et_choose_card_number);
		et_phone_number = (EditText) findViewById(R.id.et_phone_number);
		et_bank_name = (EditText) findViewById(R.id.et_bank_name);

		btn_get_verifcation = (Button) findViewById(R.id.btn_get_verifcation);
		btn_get_verifcation.setOnClickListener(this);

		tv_verifcation_not_received = (TextView) findViewById(R.id.tv_verifcation_not_received);
		tv_verifcation_not_received.setOnClickListener(this);

		layoutConfirmPwdView = findViewById(R.id.layoutConfirmPwdView);
		view_bottom_line = findViewById(R.id.view_bottom_line);

		btnConfirmTakeMoney = (Button) findViewById(R.id.btnConfirmTakeMoney);
		btnConfirmTakeMoney.setOnClickListener(this);

		et_verifcation = (EditText) findViewById(R.id.et_verifcation);
		et_kl_red_wallet_money = (EditText) findViewById(R.id.et_kl_red_wallet_money);
		// Gaining focus resets the text to the normal color, since validation paints it red on
		// error; losing focus validates a non-empty amount so the error shows at once. Both
		// transitions are reported through TCAgent.
		et_kl_red_wallet_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					et_kl_red_wallet_money.setTextColor(UIUtils.getColor(R.color.light_gray));
					TCAgent.onEvent(RedWalletFirstCashActivity.this, "输入框", "首次红包提现页-3-提现金额-点入");
				} else {
					String inputMoney = et_kl_red_wallet_money.getText().toString().trim();
					if (!TextUtils.isEmpty(inputMoney)) {
						checkInputMoneyIsValid(inputMoney);
					}
					TCAgent.onEvent(RedWalletFirstCashActivity.this, "输入框", "首次红包提现页-3-提现金额-点出");
				}

			}
		});

		et_pay_pwd = (EditText) findViewById(R.id.et_pay_pwd);
		et_confirm_pay_pwd = (EditText) findViewById(R.id.et_confirm_pay_pwd);

		// Example: havePayPwd "1" hides the confirm row and its divider; any other non-empty
		// value, such as "0", shows them.
		if (!TextUtils.isEmpty(havePayPwd)) {
			if (havePayPwd.equals("1")) {
				layoutConfirmPwdView.setVisibility(View.GONE);
				view_bottom_line.setVisibility(View.GONE);
			} else {
				layoutConfirmPwdView.setVisibility(View.VISIBLE);
				view_bottom_line.setVisibility(View.VISIBLE);
			}
		}

		tvKlJingE = (TextView) findViewById(R.id.tvKlJingE);
		if (totalAccount >= 0) {
			tvKlJingE.setText(String.format("红包可领取金额%s元", totalAccount));
		}

		if (!TextUtils.isEmpty(cardPhone)) {
			et_phone_number.setText(cardPhone);
		}
	}

	@Override
	protected String getTitleStr() {
		return getString(R.string.red_pager_cash_title);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.public_title_left_iv) {
			finish();

		} else if (id == R.id.lLay_choose_which_bank
				|| id == R.id.tv_choose_which_bank) {
			doChooseCardBank();

		} else if (id == R.id.lLaychoose_card_province
				|| id == R.id.tv_card_province) {
			doChooseCardProvince();

		} else if (id == R.id.btn_get_verifcation) {
			TCAgent.onEvent(this, "button", "红包提现页-1-获取验证码");
			doGetVerifcation();

		} else if (id == R.id.tv_verifcation_not_received) { // 收不到验证码
			doSendVideoVerifcation();

		} else if (id == R.id.btnConfirmTakeMoney) { // 点击提取金额
			commitTakeMoneyAction();
			
		} else if (id == R.id.lLay_choose_card_city
				|| id == R.id.tv_choose_card_city) {
			doChooseCardCity();
		}
	}

	/**
	 * 选择城市
	 */
	private void doChooseCardCity() {
		// The city list depends on provincePosition, so a province must be picked first;
		// isSelectedProvice is set only in doCardProvince.
		if (!isSelectedProvice) {
			ToastUtils.showToast(RedWalletFirstCashActivity.this, "请选择省份");
		}else {
			Intent intent = new Intent(this, OnlyNameListView.class);
			cityDatas = getCity(placeFromJson);//获取城市列表 
			intent.putExtra("title", "选择城市");
			intent.putExtra("datas", cityDatas);
			startActivityForResult(intent, CARD_CITY_REQUEST_NUMBER);
		}
	}
	
	/**
	 * Returns the raw city entries of the selected province; each holds a name and a code joined
	 * by a comma, which doCardCity splits later.
	 */
	private String[] getCity(Place place) {
		Province province = place.getData().get(provincePosition);
		List<String> cityAndKey = province.getC();
		int size = cityAndKey.size();
		return (String[]) cityAndKey.toArray(new String[size]);
	}

	/**
	 * 提交红包提现请求
	 */
	private void commitTakeMoneyAction() {
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
			return;
		}

		// checkIsValid also refreshes the field snapshot the request is built from, so it must run
		// before getTakeOutWalletFirstRequest.
		if (checkIsValid()) {

			// 判断是否设置过支付密码
			if (!TextUtils.isEmpty(havePayPwd)) { // 首次设置支付密码，需要填2次密码
				// Only a user without a payment password must confirm it: the confirmation must be
				// non-empty, 6 to 20 characters long and equal to payPwd, which checkIsValid has
				// already checked.
				if ("0".equals(havePayPwd)) { // 未设置过支付密码
					if (!checkTextAndTip(confirmPwd, "请输入确认支付密码"))
						return;
					if (!checkTextLength(confirmPwd, "请输入6-20位密码"))
						return;
					// 输入密码与确认支付密码是否相等
					if (!payPwd.equals(confirmPwd)) {
						commonTips("请确保支付密码和\n确认支付密码一致");
						return;
					}
				}
			}			
						
			TakeOutWalletFirstRequest takeOutWalletFirstRequest = getTakeOutWalletFirstRequest();

			HttpRequest httpRequest = AppRequestFactory
					.createExtractWalletRequest(takeOutWalletFirstRequest);
			httpRequest.setResponseHandler(new ResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					// Detaching the listener while the request runs ignores repeated taps;
					// onSuccess and onFailure both reattach it.
					btnConfirmTakeMoney.setOnClickListener(null);
					showLoading("", false);
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					btnConfirmTakeMoney.setOnClickListener(RedWalletFirstCashActivity.this);
					closeLoading();
					String jsonResult = String.valueOf(content);
					Gson gson = new Gson();
					try {
						// The reply is parsed with Gson; a parse error is only printed, leaving
						// the user on this screen with no message.
						TakeOutWalletFirstSuccess takeOutWalletFirstSuccess = gson
								.fromJson(jsonResult,
										TakeOutWalletFirstSuccess.class);
						Logger.e("takeOutWalletFirstSuccess="
								+ takeOutWalletFirstSuccess);

						if (takeOutWalletFirstSuccess != null ) {
								String errorDescription = takeOutWalletFirstSuccess.getErrorDescription();
								// A server error description is shown even when data is also
								// present.
								if (!TextUtils.isEmpty(errorDescription)) {
									ToastUtils.showToast(RedWalletFirstCashActivity.this, errorDescription);
								}

								TakeOutWalletFirstSuccessData data = takeOutWalletFirstSuccess.getData();

								if (data != null) {
									float takeOutCash = data.getTakeOutCash();
									float advanceAccount = data.getAdvanceAcount();
									// The success screen opens only when some cash was taken out
									// and the remaining balance is not negative; otherwise the
									// user stays here.
									if (takeOutCash > 0 && advanceAccount >= 0) {
										IntentUtils.showTakeOutWalletSuccessActivity( RedWalletFirstCashActivity.this, 
												String.valueOf(advanceAccount), String.valueOf(takeOutCash));
									}
								}
						} else {
							ToastUtils.showToast(RedWalletFirstCashActivity.this, getString(R.string.net_error));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					btnConfirmTakeMoney.setOnClickListener(RedWalletFirstCashActivity.this);
					closeLoading();
					ToastUtils.showToast(RedWalletFirstCashActivity.this,
							R.string.net_error);
				}
				
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());

		}
	}
	/**
	 *验证支付密码位数
	 * 
	 * @param text
	 * @param inputTip
	 * @return
	 */
	private boolean checkTextLength(String text, String inputTip) {
		// Returns false with no toast for empty text, relying on checkTextAndTip having run first.
		// Lengths 6 through 20 pass; for example a 5-character password shows inputTip and fails.
		boolean checkIsValid = false;
		if (!TextUtils.isEmpty(text)) {
			int length = text.length();
			if (6 <= length && length <= 20) {
				checkIsValid = true;
			} else {
				checkIsValid = false;
				commonTips(inputTip);
			}
		}

		return checkIsValid;

	}

	/**
	 * 请求参数组装
	 * 
	 * @return
	 */
	private TakeOutWalletFirstRequest getTakeOutWalletFirstRequest() {

		// Values come from the fields, not the views: zhName is sent through setBinkInfo and
		// cityCode through setBankid.
		TakeOutWalletFirstRequest request = new TakeOutWalletFirstRequest();

		request.setCardNumber(bankCardNo);
		request.setCardBank(bankName);
		request.setCardCity(cardCity);
		request.setCardProvince(cardProvice);
		request.setBinkInfo(zhName);
		request.setBankid(cityCode);
		request.setCardPhone(cardPhone);
		request.setCode(code);
		request.setTakeOutCash(inputMoney);
		request.setPassword(payPwd);

		return request;
	}

	/**
	 * 校验银行卡号
	 * 
	 * @return
	 */
	private boolean isValidBankCardNo() {

		boolean isValid = true;

		// Delegates the format check to IDCardUtils.isValidStr and shows the bank-number error
		// toast when it fails.
		if (!IDCardUtils.isValidStr(bankCardNo)) {
			isValid = false;
			ToastUtils.showToast(getApplicationContext(),
					R.string.toast_bank_number_error);
			return isValid;
		}

		return isValid;
	}

	/**
	 * 检查输入数据是有效
	 * 
	 * @return
	 */
	private boolean checkIsValid() {

		// Text inputs are trimmed and stored in fields first; the picker values are checked as
		// they already stand.
		zhName = et_bank_name.getText().toString().trim();// 支行名称
		bankCardNo = et_choose_card_number.getText().toString().trim();// 银行卡号
		cardPhone = et_phone_number.getText().toString().trim(); // 银行预留手机号
		code = et_verifcation.getText().toString().trim();// 验证码
		inputMoney = et_kl_red_wallet_money.getText().toString().trim();// 提现金额
		payPwd = et_pay_pwd.getText().toString().trim();// 支付密码
		confirmPwd = et_confirm_pay_pwd.getText().toString().trim();// 确认支付密码

		// Checks short-circuit in form order, so only the first failing rule shows its toast and
		// the later checks do not run.
		return
		checkTextAndTip(bankName, "请选择银行") 
		&& checkTextAndTip(zhName, "请输入支行名称") 
		&& checkTextAndTip(cardProvice, "请选择省份")
		&& checkTextAndTip(cardCity, "请选择城市") 
		&& checkTextAndTip(bankCardNo, "请输入借记卡号")
		&& isValidBankCardNo() 
		&& checkTextAndTip(cardPhone, "请输入预留手机号")
		&& checkMobileIsValid(cardPhone, "预留手机号不正确") 
		&& checkTextAndTip(code, "请输入验证码")
		&& checkTextAndTip(inputMoney, "请输入红包取现金额") 
		&& checkInputMoneyIsValid(inputMoney)
		&& checkTextAndTip(payPwd, "请输入支付密码") 
		&& checkTextLength(payPwd, "请输入6-20位密码")
		&& checkPayPwdTextIsValid(payPwd, "密码仅包括字母或数字");
		
		

	}

	private boolean checkPayPwdTextIsValid(String payPwd, String tips) {
		boolean isValid = true;

		// MatchUtils.isPwdRight decides which characters are allowed; the tip passed in says
		// letters or digits only.
		if (!MatchUtils.isPwdRight(payPwd)) {
			commonTips(tips);
			isValid = false;
		}

		return isValid;
	}

	/**
	 * 检测提现金额是否有效
	 * @param inputMoney
	 * @return
	 */
	private boolean checkInputMoneyIsValid(String inputMoney) {

		boolean isValid = false;
		// Widened to float so it can be compared with the parsed amount.
		float _totalAccount = totalAccount;

		// Moves focus to the confirm button, which takes it off the amount field.
		btnConfirmTakeMoney.requestFocusFromTouch();
		btnConfirmTakeMoney.setFocusableInTouchMode(true);


		// Rules in order: digits only, at least 5, at most totalAccount. With totalAccount 20, "3"
		// gets the minimum tip, "30" the over-limit tip and "12" passes; each failure also paints
		// the text red.
		if (!checkTextIsFloat(inputMoney)) {
			isValid = false;
			ToastUtils.showToast(
					RedWalletFirstCashActivity.this, "请输入有效的数字，可能包含非法字符");
			et_kl_red_wallet_money.setTextColor(UIUtils.getColor(R.color.input_error));
			return isValid;
		}

		float _inputMoney = Float.parseFloat(inputMoney);
		if (_inputMoney < 0) {
			isValid = false;
			ToastUtils.showToast(this, "取现金额必须大于0");
			et_kl_red_wallet_money.setTextColor(UIUtils.getColor(R.color.input_error));
			return isValid;
		} else if (_inputMoney < 5) {
			isValid = false;
			ToastUtils.showToast(this, getString(R.string.red_pager_need_5_tip));
			et_kl_red_wallet_money.setTextColor(UIUtils.getColor(R.color.input_error));
			return isValid;
		} else if (_inputMoney > _totalAccount) {
			isValid = false;
			ToastUtils.showToast(
					RedWalletFirstCashActivity.this, "取现金额大于了可领金额了,亲.");
			et_kl_red_wallet_money.setTextColor(UIUtils.getColor(R.color.input_error));
			return isValid;
		} else {
			isValid = true;
		}

		return isValid;
	}

	/**
	 * 检查是否只包含数字
	 * 
	 * @param money
	 * @return
	 */
	private boolean checkTextIsFloat(String money) {

		// Every character must satisfy Character.isDigit, so "12.5" and "-3" fail; an empty string
		// passes, which is why callers check for emptiness first.
		boolean isFloat = true;

		for (int i = 0; i < money.length(); i++) {
			if (!Character.isDigit(money.charAt(i))) {
				isFloat = false;
				break;
			}
		}

		return isFloat;
	}

	/**
	 * 判断手机号码是否有效
	 * 
	 * @param num
	 * @param tag
	 * @return
	 */
	private boolean checkMobileIsValid(String num, String tag) {

		boolean isValid = true;

		// MatchUtils.isMobileRight decides the format; tag is the toast text shown on failure.
		if (!MatchUtils.isMobileRight(num)) {
			isValid = false;
			ToastUtils.showToast(RedWalletFirstCashActivity.this,
					tag);
		}

		return isValid;
	}

	/**
	 * 输入信息校验帮助类
	 * 
	 * @param text
	 * @param inputTip
	 * @return
	 */
	private boolean checkTextAndTip(String text, String inputTip) {
		boolean checkIsValid = true;

		// TextUtils.isEmpty treats null and "" alike, so picker values that were never chosen,
		// such as a null bankName, fail here.
		if (TextUtils.isEmpty(text)) {
			checkIsValid = false;
			commonTips(inputTip);
		}

		return checkIsValid;
	}

	/**
	 * 通用的提示信息Toast
	 * 
	 * @param tip
	 */
	private void commonTips(String tip) {
		ToastUtils.showToast(RedWalletFirstCashActivity.this, tip);
	}

	/**
	 * 发送语音验证码————语音验证码
	 */
	private void doSendVideoVerifcation() {

		// The voice request is sent only if the user confirms the dialog; cancel has no listener.
		DialogUtils.showTwoBtnDialog("您将收到来自010-12345678的语音验证码", "取消", null,
				"确认", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getWithdrawVoiceCode();

					}
				});
	}

	/**
	 * 发送语音验证码
	 */
	protected void getWithdrawVoiceCode() {
		GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();

		// Same source flag and customer id as the SMS request in doGetVerifcation.
		request.setSourceFlag("11");
		String verifyResult;

		request.setCUSTOMER_ID(AccountManager.getCustomerId());

		// The tel is set untrimmed before validation; the request is dropped if the checks below
		// fail.
		request.setTel(et_phone_number.getText().toString());

		String cardPhone = et_phone_number.getText().toString();

		// Unlike doGetVerifcation, this path does no connectivity check and starts no countdown;
		// the number must be non-blank and pass MatchUtils.isMobileRight.
		if (StringUtil.isBlank(cardPhone)) {
			verifyResult = "预留手机号不能为空";
			ToastUtils.showToast(getApplicationContext(), verifyResult);
		} else if (!MatchUtils.isMobileRight(cardPhone)) {
			verifyResult = "预留手机号不正确";
			ToastUtils.showToast(getApplicationContext(), verifyResult);
		} else {

			NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
					GrszSendSMSCodeResponse.class,
					"http://api.example/androidapi/adr/grsz/sendVoiceCode");

			task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {

				@Override
				public void onTaskStart() {
					showDialog("正在请求，请稍等~");
				}

				@Override
				public void onTaskProgress(Void... value) {

				}

				@Override
				public void onTaskFailed(GrszSendSMSCodeResponse result,
						Exception exception) {
					dismissDialog();
					ToastUtils.showToast(RedWalletFirstCashActivity.this,
							exception.getMessage());
				}

				@Override
				public void onTaskFinish(GrszSendSMSCodeResponse result) {
					dismissDialog();

					// Outcomes: a successful "1" with isSend "yes" toasts success; a successful
					// reply with another isSend shows the server description in a dialog; a
					// successful reply without data, or a null result, shows the network error; an
					// unsuccessful reply shows a dialog only when isSend is "no", ignoring case,
					// and is otherwise silent.
					if (result != null) {
						if ("1".equals(result.getSuccessful())) {
							if (result.getData() != null) {
								if ("yes".equals(result.getData().getIsSend())) {
									ToastUtils
											.showToast(
													RedWalletFirstCashActivity.this,
													"验证码发送成功，请注意查收");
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
								ToastUtils.showToast(
										RedWalletFirstCashActivity.this,
										R.string.net_error);
							}
						} else {
							if (result.getData() != null) {
								if ("no".equalsIgnoreCase(result.getData()
										.getIsSend())) {
									DialogUtils.showOneBtnDialog(
											result.getErrorDescription(), "确定",
											new View.OnClickListener() {

												@Override
												public void onClick(View v) {
												}
											});
								}
							}
						}
					} else {
						ToastUtils.showToast(RedWalletFirstCashActivity.this,
								R.string.net_error);
					}

				}
			}, request);
		}
	}

	/**
	 * 获取手机验证码
	 */
	private void doGetVerifcation() {

		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
			return;
		}

		GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());

		request.setSourceFlag("11");
		String verifyResult;

		// Stores the untrimmed field text in cardPhone, which checkIsValid later replaces with the
		// trimmed value.
		cardPhone = et_phone_number.getText().toString();// 当前预留手机号

		if (StringUtil.isBlank(cardPhone)) {
			verifyResult = "预留手机号不能为空";
			ToastUtils.showToast(getApplicationContext(), verifyResult);
		} else if (!MatchUtils.isMobileRight(cardPhone)) {
			verifyResult = "预留手机号不正确";
			ToastUtils.showToast(getApplicationContext(), verifyResult);
		} else {
			request.setTel(et_phone_number.getText().toString());

			HttpRequest httpRequest = AppRequestFactory
					.createSendSmsCodeRequest(request.getTel());
			httpRequest.setResponseHandler(new ResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					showLoading("");
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					ToastUtils.showToast(getApplicationContext(),
							"验证码发送成功，请注意查收");
					// Disabling the button and removing its listener blocks new requests until the
					// countdown handler re-enables it at zero; on failure the button stays usable.
					btn_get_verifcation.setEnabled(false);
					btn_get_verifcation.setOnClickListener(null);
					new Thread(new SendCodeThread()).start();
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
	 * Picker state: the arrays hold what the last picker showed, so a returned position indexes
	 * the same list; provincePosition and isSelectedProvice gate the city picker.
	 */
	private String[] provinceDatas;
	private String[] cityDatas;
	private int provincePosition;
	private Place placeFromJson;
	private boolean isSelectedProvice = false;
	
	/**
	 * 选择省份
	 */
	private void doChooseCardProvince() {
		
			Intent intent = new Intent(this, OnlyNameListView.class);
			// Rebuilt each time the picker opens, so provinceDatas matches the list just shown.
			provinceDatas = getProvince(placeFromJson);//获取省列表 
			intent.putExtra("title", "选择省份");
			intent.putExtra("datas", provinceDatas);
			startActivityForResult(intent, CARD_PROVINCE_REQUEST_NUMBER);
	}

	/**
	 * 读取省份的列表
	 * @param placeFromJson
	 * @return
	 */
	private String[] getProvince(Place placeFromJson) {
		// Collects each province's getN() value in data order, so index i of the array is index i
		// of placeFromJson.getData(), which getCity relies on.
		String[] mProvinceDatas = new String[placeFromJson.getData().size()];
		for (int i = 0; i < placeFromJson.getData().size(); i++) {
			mProvinceDatas[i] = placeFromJson.getData().get(i).getN();
		}
		return mProvinceDatas;
	}

	/**
	 * 选择省份
	 * @param data
	 */
	private void doCardProvince(Intent data) {
		// Any non-null result marks a province as chosen and records its position.
		if (data != null) {
			isSelectedProvice = true;
			tv_choose_card_city.setText(R.string.card_city);
			int position = data.getIntExtra("position", -1);
			provincePosition = position;
			// A new province clears the city, its code and the city label, so a city from the
			// previous province cannot be submitted.
			if (position != -1) {
				String result = provinceDatas[position];
				tv_choose_card_city.setText(R.string.card_city);
				cardCity = null;
				cityCode = null;
				cardProvice = result;
				tv_card_province.setText(result);
			}
		}
	}

	/**
	 * 选择银行卡
	 */
	private void doChooseCardBank() {

		Intent intent = new Intent(this, OnlyNameListView.class);
		// Bank names come from a resource array; doBankCardResult uses the returned position as an
		// index into this same array.
		bankDatas = getResources().getStringArray(R.array.red_wallet_banks);
		intent.putExtra("title", "选择银行卡");
		intent.putExtra("datas", bankDatas);
		startActivityForResult(intent, BANK_CARD_REQUEST_NUMBER);

	}

	private String[] bankDatas;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Dispatch depends only on requestCode; each handler ignores a null Intent and a position
		// of -1.
		if(requestCode == BANK_CARD_REQUEST_NUMBER){
			doBankCardResult(data);
		}else if (requestCode == CARD_PROVINCE_REQUEST_NUMBER) {
			doCardProvince(data);
		}else if (requestCode == CARD_CITY_REQUEST_NUMBER) {
			doCardCity(data);
		}
	}

	private void doCardCity(Intent data) {
		if (data != null) {
			int position = data.getIntExtra("position", -1);
			if (position != -1) {
				// Worked example: for an entry "Name,0101", indexOf gives 4, so cityCode becomes
				// the text after the comma, "0101", and cardCity becomes "Name".
				String result = cityDatas[position];
				// 城市项格式为 "城市名,编码"
				int length = result.indexOf(",");
				if (length <= 0) {
					length = result.length();
				}
				cityCode = result.substring(length+1, result.length());
				result = result.substring(0, length);
				cardCity = result;
				Logger.e(cardCity + "----------" + cityCode);
				
				tv_choose_card_city.setText(result);
			}
		}
	}

	private void doBankCardResult(Intent data) {

		if (data != null) {
			int position = data.getIntExtra("position", -1);
			if (position != -1) {
				// The position indexes bankDatas, which was filled when the bank picker opened.
				bankName = bankDatas[position];
				tv_choose_which_bank.setText(bankName);
			}
		}
	}
	
	/**
	 * Countdown in seconds, shared by SendCodeThread, which decrements it, and the handler, which
	 * reads and resets it.
	 */
	private int second = 60;

	private class SendCodeThread implements Runnable {

		@Override
		public void run() {
			// Each pass sleeps one second, decrements, then posts message -1, so the handler sees
			// 59 down to 0; an interrupt only skips the wait for that tick.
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
	 * Created on the main thread together with the activity, so handleMessage runs there and may
	 * update the views.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:
				btn_get_verifcation.setText(new StringBuilder()
						.append(second).append("秒").toString());
				// At 0 the counter is reset to 60 and the button gets back its text and listener,
				// ready for another request.
				if (second == 0) {
					second = 60;
					btn_get_verifcation.setEnabled(true);
					btn_get_verifcation.setText("获取验证码");
					btn_get_verifcation.setOnClickListener(RedWalletFirstCashActivity.this);
				}
				
				// After ten seconds the link for a code that did not arrive appears, which offers
				// the voice code.
				if (second == 50) {
					tv_verifcation_not_received.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};
}
