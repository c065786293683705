package com.rallevel.alrozo.user.register;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * Checks the phone number when the field loses focus and marks a wrong one red. The colour is
 * reset when the field gains focus again.
 */
class PhoneFocusChangeListener implements View.OnFocusChangeListener {
	final RegisterNewActivity activity;

	PhoneFocusChangeListener(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			TCAgent.onEvent(activity, "输入框", "注册-手机号");
			activity.telEt.setTextColor(Color.BLACK);
		} else {
			// An empty field is left alone; submit asks for the number.
			String phone = activity.telEt.getText().toString();
			if (!TextUtils.isEmpty(phone) && !MatchUtils.isMobileRight(phone)) {
				ToastUtils.showToast(activity, R.string.account_error);
				activity.telEt.setTextColor(Color.RED);
			}
		}
	}
}
