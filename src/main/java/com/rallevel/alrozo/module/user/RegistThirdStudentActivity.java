/*
 * Handles the student branch of the third registration step, with school, major and email fields
 * on top of the shared registration screen. On start it restores a draft `RegistUser` saved as
 * JSON under the "RegistUser" preference and fills the three fields from it. `check()` validates
 * the fields in order and, if all pass, builds a `RegistThreeRequest` and passes it to `commit`.
 * Leaving the screen by either back route first runs `getRegistUser()`, which writes the current
 * input back into the draft and persists it.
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

public class RegistThirdStudentActivity extends RegistThirdActivity implements
		View.OnClickListener {
	@Override
	protected void initViews() {
		super.initViews();
		// 初始化 学生 视图
		initStudentView();
		// 设置 返回按钮 监听
		showLeftBtn(R.drawable.back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getRegistUser();
				finish();
			}
		});

		// A non-empty stored draft replaces whatever `registUser` already holds; an empty or
		// absent entry leaves that value untouched.
		if(!TextUtils.isEmpty(AlrozoApp.getSharedPreference().getString(
				"RegistUser", ""))){
			registUser = new Gson().fromJson(
					AlrozoApp.getSharedPreference().getString(
							"RegistUser", ""), RegistUser.class);
			Logger.e(registUser.toJson());
		}

		// With no draft the three fields keep their layout defaults.
		if (registUser != null) {
			studentSchoolET.setText(registUser.getStudent_school());
			studentMajorET.setText(registUser.getStudent_major());
			studentEmialET.setText(registUser.getEmail());
		}
		
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_regist_third_student;
	}

	@Override
	protected String getTitleStr() {
		return "敢问英雄出自何方";
	}

	@Override
	protected void check() {
		_01_Str = studentSchoolET.getText().toString();
		_02_Str = studentMajorET.getText().toString();
		_03_Str_save = studentEmialET.getText().toString();
		_03_Str = studentEmialET.getText().toString();

		if (TextUtils.isEmpty(_01_Str)
				|| !MatchUtils.strIsRight(_01_Str, "[\u4e00-\u9fa5.\\w]+$")) {
			ToastUtils.showToast(RegistThirdStudentActivity.this, "请填写正确的学校名称");
		} else if (TextUtils.isEmpty(_02_Str)
				|| !MatchUtils.strIsRight(_02_Str, "[\u4e00-\u9fa5.\\w]+$")) {
			ToastUtils.showToast(RegistThirdStudentActivity.this, "请填写正确的专业名称");
		} else if (TextUtils.isEmpty(_03_Str)
				|| !MatchUtils.isEmialRight(_03_Str)) {
			ToastUtils.showToast(RegistThirdStudentActivity.this,
					R.string.email_format_error);
		} else {
			RegistThreeRequest request = new RegistThreeRequest();
			request.setSchoolName(_01_Str);
			request.setCustomerType("0");
			request.setMajorName(_02_Str);

			// Status 0 and the accepted school and major are copied into the draft, but it is not
			// saved here.
			if (registUser != null) {
				registUser.setStatus(0);
				registUser.setStudent_school(_01_Str);
				registUser.setStudent_major(_02_Str);
			}
			commit(request);
		}
	}

	/**
	 * Keeps whatever partial input matches a wider pattern (adds full-width parentheses, &, :,
	 * comma, slash, hyphen); a field that fails keeps its previous draft value instead of being
	 * cleared.
	 */
	protected void getRegistUser() {
		_01_Str = studentSchoolET.getText().toString();
		_02_Str = studentMajorET.getText().toString();
		_03_Str = studentEmialET.getText().toString();
		registUser.setStatus(0);

		if (MatchUtils.strIsRight(_01_Str,"[\u4e00-\u9fa5A-Za-z0-9\uff08\uff09().&:,/-]+$"))registUser.setStudent_school(_01_Str);
		if (MatchUtils.strIsRight(_02_Str,"[\u4e00-\u9fa5A-Za-z0-9\uff08\uff09().&:,/-]+$"))registUser.setStudent_major(_02_Str);
		if (MatchUtils.isEmialRight(_03_Str))registUser.setEmail(_03_Str);

		registUser.saveToJson();
	}

	/**
	 * System back mirrors the title back button: save the draft, then close.
	 */
	@Override
	public void onBackPressed() {
		getRegistUser();
		finish();
	}
}
