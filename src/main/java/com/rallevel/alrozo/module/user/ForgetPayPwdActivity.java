/*
 * Shows the forgot-pay-password screen. The base activity loads a layout that contains a
 * ForgetPayPwdView, which initViews looks up. Any click sent to this activity closes the screen.
 */
package com.rallevel.alrozo.module.user;

import android.view.View;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.module.user.views.ForgetPayPwdView;

/**
 * 功能描述：
 * 忘记支付密码
 */
public class ForgetPayPwdActivity extends BaseActivity implements View.OnClickListener {
	private ForgetPayPwdView layoutForgetPayPwdView;

	@Override
	protected int getLayoutResID() {
		return R.layout.layout_forget_pay_pwd;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		layoutForgetPayPwdView = (ForgetPayPwdView) findViewById(R.id.layoutForgetPayPwdView);
	}

	@Override
	protected String getTitleStr() {
		return "忘记支付密码";
	}

	/**
	 * In this class the listener is only passed to showLeftBtn, so closing on any click makes it
	 * the back action.
	 */
	@Override
	public void onClick(View v) {
			finish();
	}

}
