package com.rallevel.alrozo.module.withdrawcash;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.DeviceUtil;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;

import java.util.Hashtable;

/**
 * 首次提现2：确认提现
 *
 * WithdrawCashActivity 校验过验证码后打开此页，带来填好的 "QcashNewExtractSaveRequest"
 * 和 "payPwd"（是否已有交易密码，"yes" 为有）。有交易密码时输入它，没有时设置一个（输入两次）；
 * 勾选借款与还款协议后提交提现申请，提交成功后打开 SubmitApplySuccessActivity。
 */
public class AlreadyWithdrawActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_withdraw_money; // 提现金额
	private TextView tv_repayment_period; // 还款期数
	private TextView tv_month_repayment_money; // 月还款
	private EditText et_input_repay_password; // 交易密码
	private EditText et_confirm_repay_password; // 确认交易密码（设置新密码时）
	private CheckBox cb_agreen; // 勾选借款与还款协议
	private TextView tv_withdraw_agreement; // 借款与还款协议
	private Button btn_submit; // 提交

	private QcashNewExtractSaveRequest req;

	/**
	 * 是否已有交易密码
	 */
	private boolean hasPayPwd;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_already_withdraw;
	}

	@Override
	protected String getTitleStr() {
		return "确认提现";
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		req = (QcashNewExtractSaveRequest) getIntent().getSerializableExtra("QcashNewExtractSaveRequest");
		hasPayPwd = "yes".equals(getIntent().getStringExtra("payPwd"));

		tv_withdraw_money = (TextView) findViewById(R.id.tv_withdraw_money);
		tv_repayment_period = (TextView) findViewById(R.id.tv_repayment_period);
		tv_month_repayment_money = (TextView) findViewById(R.id.tv_month_repayment_money);
		et_input_repay_password = (EditText) findViewById(R.id.et_input_repay_password);
		et_confirm_repay_password = (EditText) findViewById(R.id.et_confirm_repay_password);
		cb_agreen = (CheckBox) findViewById(R.id.cb_agreen);
		tv_withdraw_agreement = (TextView) findViewById(R.id.tv_withdraw_agreement);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		tv_withdraw_agreement.setText(Html.fromHtml(UIUtils.getString(R.string.withdraw_agreement)));
		tv_withdraw_agreement.setOnClickListener(this);
		btn_submit.setOnClickListener(this);

		if (hasPayPwd) {
			et_input_repay_password.setHint("请输入交易密码");
			et_confirm_repay_password.setVisibility(View.GONE);
		} else {
			et_input_repay_password.setHint("请设置交易密码（6-20位字母或数字）");
			et_confirm_repay_password.setHint("请再次输入交易密码");
		}

		if (req != null) {
			tv_withdraw_money.setText(String.format("%.2f元", req.getExtractAmount()));
			tv_repayment_period.setText(req.getPeriods() + "期");
			// 本金平均分摊，每月利息按提现金额和月利率计算（同 SubmitApplySuccessActivity）
			float everyMonthMoney = (float) ((req.getExtractAmount() / req.getPeriods()) + req.getExtractAmount() * req.getMonthRate());
			tv_month_repayment_money.setText(String.format("%.2f元", everyMonthMoney));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:// 返回
			finish();
			break;
		case R.id.tv_withdraw_agreement:// 借款与还款协议
			Intent intent = new Intent(this, WebviewAgreeMentActivity.class);
			intent.putExtra("title", "《借款与还款协议》");
			intent.putExtra("url", AlrozoApp.getInstance().getApiConfig().getBorrowMoneyProtocolHtml());
			intent.putExtra("req", req);
			startActivity(intent);
			break;
		case R.id.btn_submit:// 提交
			if (!NetWorkUtils.isNetworkConnected(this)) {
				ToastUtils.showToast(this, R.string.net_not_connected);
			} else if (checkSubmitCondition()) {
				doSave();
			}
			break;
		default:
			break;
		}
	}

	private boolean checkSubmitCondition() {
		String pwd = et_input_repay_password.getText().toString();
		if (StringUtil.isBlank(pwd)) {
			ToastUtils.showToast(getApplicationContext(), R.string.toast_please_input_pwd);
		} else if (!MatchUtils.isPwdRight(pwd)) {
			ToastUtils.showToast(getApplicationContext(), R.string.toast_pwd_error);
		} else if (!hasPayPwd && !pwd.equals(et_confirm_repay_password.getText().toString())) {
			ToastUtils.showToast(getApplicationContext(), "两次输入的交易密码不一致");
		} else if (!cb_agreen.isChecked()) {
			ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_agreement);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 提交提现申请，签名同 WithdrawCashNotFirstActivity.doSaveMoney
	 */
	private void doSave() {
		req.setTxPwd(et_input_repay_password.getText().toString());
		req.setIsNo(hasPayPwd ? "yes" : "no");
		req.setIsPsExtract(0);
		req.setAppVersion(DeviceUtil.getClientVersion(this));

		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", emptyIfNull(req.getCUSTOMER_ID()));
		args.put("cardNumber", emptyIfNull(req.getCardNumber()));
		args.put("cardBank", emptyIfNull(req.getCardBank()));
		args.put("cardCity", emptyIfNull(req.getCardCity()));
		args.put("advanceCash", req.getAdvanceCash());
		args.put("extractAmount", req.getExtractAmount());
		args.put("binkInfo", emptyIfNull(req.getBinkInfo()));
		args.put("periods", req.getPeriods());
		args.put("txPwd", req.getTxPwd());
		args.put("monthRate", req.getMonthRate());
		args.put("code", emptyIfNull(req.getCode()));
		args.put("isPsExtract", 0);
		args.put("isNo", req.getIsNo());
		args.put("cardPhone", emptyIfNull(req.getCardPhone()));
		args.put("appVersion", emptyIfNull(req.getAppVersion()));
		req.setSign(StringUtil.md5(StringUtil.getSignByHashTable(args)));

		showLoading("正在提交，请稍等~");
		btn_submit.setOnClickListener(null);
		ServiceFactory.getQcashNewExtractSaveService().qcashNewExtractSaveService(req,
				new ServiceCallback<QcashNewExtractSaveResponse>() {

					@Override
					public void callback(QcashNewExtractSaveResponse response) {
						closeLoading();
						btn_submit.setOnClickListener(AlreadyWithdrawActivity.this);
						if (response == null) {
							ToastUtils.showToast(getApplicationContext(), R.string.net_error);
						} else if (!StringUtil.isBlank(response.getErrorDescription())) {
							ToastUtils.showToast(getApplicationContext(), response.getErrorDescription());
						} else {
							String result = getString(R.string.withdraw_money_success_tip);
							DialogUtils.showTwoBtnDialog(result, "我知道了!", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(AlreadyWithdrawActivity.this, SubmitApplySuccessActivity.class);
									intent.putExtra("QcashNewExtractSaveRequest", req);
									startActivity(intent);
									setResult(RESULT_OK);
									finish();
								}
							}, "", null);
						}
					}
				});
	}

	private static String emptyIfNull(String s) {
		return TextUtils.isEmpty(s) ? "" : s;
	}
}
