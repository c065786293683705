/*
 * Boss variant of the third registration step. It adds the boss fields, restores any draft saved
 * as JSON under the "RegistUser" preference, and validates company name, a 15-digit registration
 * number and email before passing a request with customer type "2" to commit. Leaving through the
 * back arrow or the back key first saves the draft, keeping only the fields that match their
 * patterns.
 */
package com.rallevel.alrozo.module.user;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.model.common.message.RegistThreeRequest;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.utils.RegistUser;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 注册第三步(老板)
 */
public class RegistThirdBossActivity extends RegistThirdActivity implements View.OnClickListener {
	
	@Override
	protected void initViews() {
		super.initViews();
		initBossView();
		
		showLeftBtn(R.drawable.back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getRegistUser();
				finish();
			}
		});
		
		// A draft saved in preferences replaces the one that super.initViews took from the intent
		// or created.
		if(!TextUtils.isEmpty(AlrozoApp.getSharedPreference().getString("RegistUser", ""))){
			registUser = new Gson().fromJson(AlrozoApp.getSharedPreference().getString("RegistUser", ""), RegistUser.class);
			Logger.e(registUser.toJson());
		}
		
		if (registUser != null) {
			bossNameET.setText(registUser.getBoss_company());
			bossRegistrationET.setText(registUser.getBoss_regist_id());
			bossEmialET.setText(registUser.getEmail());
		}
	}
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_regist_third_boss;
	}
	
	@Override
	protected String getTitleStr() {
		return "敢问英雄高就";
	}
	
	@Override
	protected void check() {
		_01_Str = bossNameET.getText().toString();
		_02_Str = bossRegistrationET.getText().toString();
		_03_Str_save = bossEmialET.getText().toString();
		_03_Str = bossEmialET.getText().toString();
		// The checks run in order and the first failure shows a toast; for example, a registration
		// number of "12345" fails the [0-9]{15} pattern, so no request is sent.
		if (TextUtils.isEmpty(_01_Str) || !MatchUtils.isRightCompanyName(_01_Str)) {// 检测输入的公司名称
			ToastUtils.showToast(this, "请填写正确的企业名称");
		} else if (TextUtils.isEmpty(_02_Str) || !MatchUtils.strIsRight(_02_Str, "[0-9]{15}")) {// 检测公司注册号
			ToastUtils.showToast(this, "请填写正确的公司注册号");
		} else if (TextUtils.isEmpty(_03_Str) || !MatchUtils.isEmialRight(_03_Str)) {
			ToastUtils.showToast(this, R.string.email_format_error);
		} else {
			RegistThreeRequest data = new RegistThreeRequest();
			data.setEnteroriseName(_01_Str);
			data.setRegeditNum(_02_Str);
			// Customer type "2" and draft status 2 mark a boss; commit adds the email.
			data.setCustomerType("2");
			if (registUser != null) {
				registUser.setStatus(2);
				registUser.setBoss_company(_01_Str);
				registUser.setBoss_regist_id(_02_Str);
			}
			commit(data);
		}
	}
	
	/**
	 * A field overwrites the draft only when it matches its pattern, so an empty or malformed
	 * entry keeps the earlier saved value. The status is set every time.
	 */
	protected void getRegistUser() {
		_01_Str = bossNameET.getText().toString();
		_02_Str = bossRegistrationET.getText().toString();
		_03_Str = bossEmialET.getText().toString();
		registUser.setStatus(2);
		if (MatchUtils.strIsRight(_01_Str, "[一-龥A-Za-z0-9（）().&:,/-]+$")) {
			registUser.setBoss_company(_01_Str);
		}
		if (MatchUtils.strIsRight(_02_Str, "[0-9]{15}")) {
			registUser.setBoss_regist_id(_02_Str);
		}
		if (MatchUtils.isEmialRight(_03_Str)) {
			registUser.setEmail(_03_Str);
		}
		registUser.saveToJson();
	}
	
	@Override
	public void onBackPressed() {
		getRegistUser();
		finish();
	}
}
