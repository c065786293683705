package com.rallevel.alrozo.user.register;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * Checks the SMS code (6 digits, as submit does) when the field loses focus.
 */
class VerifyCodeFocusChangeListener implements View.OnFocusChangeListener {
	final RegisterNewActivity activity;

	VerifyCodeFocusChangeListener(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			TCAgent.onEvent(activity, "输入框", "注册-验证码");
			activity.verifyCodeET.setTextColor(Color.BLACK);
		} else {
			String code = activity.verifyCodeET.getText().toString();
			if (!TextUtils.isEmpty(code)
					&& (!MatchUtils.isVerifycationCodeRight(code) || code.length() < 6)) {
				ToastUtils.showToast(activity, R.string.verifycode_error);
				activity.verifyCodeET.setTextColor(Color.RED);
			}
		}
	}
}
