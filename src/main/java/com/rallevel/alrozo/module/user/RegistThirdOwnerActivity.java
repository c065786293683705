/*
 * Shop-owner variant of the third registration step, built from the owner and shop views with its
 * own layout and title. Its check() shows a toast for the first of the three shared fields that is
 * empty, or for a malformed email.
 */
package com.rallevel.alrozo.module.user;

import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.utils.ToastUtils;

/**
 * 注册第三步(商户)
 */
public class RegistThirdOwnerActivity extends RegistThirdActivity {
	
	@Override
	protected void initViews() {
		super.initViews();
		initOwnerView();
		initShopView();
		
		showLeftBtn(R.drawable.back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getRegistUser();
				finish();
			}
		});
	}
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_regist_third_owner;
	}
	
	@Override
	protected String getTitleStr() {
		return "敢问英雄高就";
	}
	
	@Override
	protected void check() {
		if (TextUtils.isEmpty(_01_Str)) {
			ToastUtils.showToast(this, R.string.shop_name_isnull);
		} else if (TextUtils.isEmpty(_02_Str)) {
			ToastUtils.showToast(this, "请填写营业执照注册号");
		} else if (TextUtils.isEmpty(_03_Str) || !MatchUtils.isEmialRight(_03_Str)) {
			ToastUtils.showToast(this, R.string.email_format_error);
		}
	}
	
	/**
	 * Empty, so leaving this screen saves nothing to the draft.
	 */
	protected void getRegistUser() {
	}
	
	@Override
	public void onBackPressed() {
		getRegistUser();
		finish();
	}
}
