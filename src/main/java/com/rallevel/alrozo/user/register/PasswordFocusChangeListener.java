package com.rallevel.alrozo.user.register;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * Checks the password when the field loses focus, with the same rules and messages as submit:
 * at least 6 characters, then the pattern.
 */
class PasswordFocusChangeListener implements View.OnFocusChangeListener {
	final RegisterNewActivity activity;

	PasswordFocusChangeListener(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			TCAgent.onEvent(activity, "输入框", "注册-密码");
			activity.passwordET.setTextColor(Color.BLACK);
		} else {
			String password = activity.passwordET.getText().toString();
			if (TextUtils.isEmpty(password)) {
				return;
			}
			if (password.length() < 6) {
				ToastUtils.showToast(activity, R.string.password_minus);
				activity.passwordET.setTextColor(Color.RED);
			} else if (!MatchUtils.isPwdRight(password)) {
				ToastUtils.showToast(activity, R.string.password_error);
				activity.passwordET.setTextColor(Color.RED);
			}
		}
	}
}
