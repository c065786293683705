/*
 * Staff variant of the third registration step. It adds the staff fields, restores any draft saved
 * as JSON under the "RegistUser" preference, and validates company name, position and email before
 * passing a request with customer type "1" to commit. Leaving through the back arrow or the back
 * key first saves the draft, keeping only the fields that match their patterns.
 */
package com.rallevel.alrozo.module.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.model.common.message.RegistThreeRequest;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.utils.RegistUser;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 注册第三步(员工)
 */
public class RegistThirdStaffActivity extends RegistThirdActivity implements
		View.OnClickListener {

	@Override
	protected void initViews() {
		super.initViews();
		layoutParent = (LinearLayout) findViewById(R.id.layoutParent);
		initStaffView();
		showLeftBtn(R.drawable.back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getRegistUser();
				finish();
			}
		});

		// A draft saved in preferences replaces the one that super.initViews took from the intent
		// or created.
		if (!TextUtils.isEmpty(AlrozoApp.getSharedPreference().getString(
				"RegistUser", ""))) {
			registUser = new Gson().fromJson(AlrozoApp.getSharedPreference()
					.getString("RegistUser", ""), RegistUser.class);
			Logger.e(registUser.toJson());
		}
		
		if (registUser != null) {
			staffCompanyET.setText(registUser.getStaff_company());
			staffPositionET.setText(registUser.getStaff_position());
			staffEmialET.setText(registUser.getEmail());
		}
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_regist_third_staff;
	}

	@Override
	protected String getTitleStr() {
		return "敢问英雄门派";
	}

	/**
	 * 检查
	 */
	@Override
	protected void check() {
		_01_Str = staffCompanyET.getText().toString();
		_02_Str = staffPositionET.getText().toString();
		_03_Str_save = staffEmialET.getText().toString();
		_03_Str = staffEmialET.getText().toString();
		// The checks run in order and only the first failure shows a toast. The position is tested
		// against a different pattern from the one getRegistUser uses when saving a draft.
		if (TextUtils.isEmpty(_01_Str) || !MatchUtils.isRightCompanyName(_01_Str)) {// 检测输入的公司名称
			ToastUtils.showToast(this, "请填写正确的公司名称");
		} else if (TextUtils.isEmpty(_02_Str) || !MatchUtils.strIsRight(_02_Str, "[一-龥.\\w]+$")) {// 检测职位
			ToastUtils.showToast(this, "请填写正确的职位名称");
		} else if (TextUtils.isEmpty(_03_Str) || !MatchUtils.isEmialRight(_03_Str)) {
			ToastUtils.showToast(this, R.string.email_format_error);
		} else {
			RegistThreeRequest data = new RegistThreeRequest();
			data.setCompanyName(_01_Str);
			data.setVocation(_02_Str);
			// Customer type "1" and draft status 1 mark staff; commit adds the email and sends the
			// request.
			data.setCustomerType("1");
			if (registUser != null) {
				registUser.setStatus(1);
				registUser.setStaff_company(_01_Str);
				registUser.setStaff_position(_02_Str);
			}
			commit(data);
		}
	}

	/**
	 * Status 1 is set every time. Company and position are saved only when they match the
	 * company-name pattern, and the email only when it is well formed; other values keep the
	 * earlier saved entry.
	 */
	protected void getRegistUser() {
		_01_Str = staffCompanyET.getText().toString();
		_02_Str = staffPositionET.getText().toString();
		_03_Str = staffEmialET.getText().toString();
		registUser.setStatus(1);
		if (MatchUtils.strIsRight(_01_Str, "[一-龥A-Za-z0-9（）().&:,/-]+$")) {
			registUser.setStaff_company(_01_Str);
		}
		if (MatchUtils.strIsRight(_02_Str, "[一-龥A-Za-z0-9（）().&:,/-]+$")) {
			registUser.setStaff_position(_02_Str);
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

	private LinearLayout layoutParent;

}
