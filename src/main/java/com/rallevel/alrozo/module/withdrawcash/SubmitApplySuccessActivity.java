/*
 * Confirmation screen shown after a withdrawal application is submitted. It fills read-only fields
 * from the QcashNewExtractSaveRequest passed as an Intent extra, and the customer name from shared
 * preferences. Back is swallowed, so the only way out is the home button. That button logs an
 * analytics event, calls AlrozoApp.clearStack, opens the main screen and finishes this one.
 */
package com.rallevel.alrozo.module.withdrawcash;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.tendcloud.tenddata.TCAgent;

public class SubmitApplySuccessActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.tv_user_name)
	TextView tv_user_name;
	@ViewInject(R.id.tv_user_mobile)
	TextView tv_user_mobile;
	@ViewInject(R.id.tv_user_repayment_card_number)
	TextView tv_user_repayment_card_number;
	@ViewInject(R.id.tv_user_period)
	TextView tv_user_period;
	@ViewInject(R.id.tv_user_total_repay_money)
	TextView tv_user_total_repay_money;
	@ViewInject(R.id.tv_user_every_repay_money)
	TextView tv_user_every_repay_money;
	@ViewInject(R.id.tv_user_return_day)
	TextView tv_user_return_day;
	@ViewInject(R.id.btn_go_home)
	Button btn_go_home;
	
	@Override
	protected String getTitleStr() {
		return "提交成功";
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_submit_apply_success;
	}
	QcashNewExtractSaveRequest req;
	@Override
	protected void initViews() {
		req = (QcashNewExtractSaveRequest) getIntent().getSerializableExtra("QcashNewExtractSaveRequest");
		btn_go_home.setOnClickListener(this);
		String name = AlrozoApp.getSharedPreference().getString("customer_name", "");
		
		tv_user_name.setText(name);
		
		// Without the request extra, only the name is filled and every other field keeps its
		// layout default.
		if (req != null) {
			String cardPhone = req.getCardPhone();
			try {
				cardPhone = StringUtil.getPhone(cardPhone);
				tv_user_mobile.setText(cardPhone);
			} catch (Exception e) {
				tv_user_mobile.setText(cardPhone);
				e.printStackTrace();
			}
			tv_user_period.setText(req.getPeriods()+"期");
			String cardNumber = req.getCardNumber();
			
			// mask all but the first and last four digits
			String middleCardNumber = "";
			for (int i = 0; i < cardNumber.length() - 8; i++) {
				middleCardNumber += "*";
			}
			// The first part always works out to the first four characters, so a 16-digit card
			// becomes its first 4 digits, 8 asterisks and its last 4.
			cardNumber = cardNumber.substring(0, cardNumber.length() - cardNumber.substring(4).length()) + middleCardNumber + cardNumber.substring(cardNumber.length() - 4);
			
			tv_user_repayment_card_number.setText(cardNumber);
			try {
				tv_user_total_repay_money.setText(String.format("%.2f元", req.getExtractAmount()));
				// Each instalment is equal principal plus interest on the full amount: 1200 over
				// 12 periods at a monthly rate of 0.01 gives 100 + 12 = 112.00 per period.
				float everyMonthMoney = (float) ((req.getExtractAmount()/req.getPeriods()) + req.getExtractAmount() * req.getMonthRate());
				tv_user_every_repay_money.setText(String.format("%.2f元", everyMonthMoney));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onBackPressed() {}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_go_home:
			TCAgent.onEvent(getApplicationContext(), "button", "提现成功-1-返回首页");
			AlrozoApp.clearStack();
			IntentUtils.showMainActivity(this);
			finish();
			break;

		default:
			break;
		}
	}
}
