package com.rallevel.alrozo.user.register;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * The invite code is optional; a typed one must be letters and digits only, as submit checks.
 */
class InviteCodeFocusChangeListener implements View.OnFocusChangeListener {
	final RegisterNewActivity activity;

	InviteCodeFocusChangeListener(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			TCAgent.onEvent(activity, "输入框", "注册-邀请码");
			activity.inviteCodeET.setTextColor(Color.BLACK);
		} else {
			String inviteCode = activity.inviteCodeET.getText().toString().trim();
			if (!TextUtils.isEmpty(inviteCode) && !inviteCode.matches("[0-9A-Za-z]*")) {
				ToastUtils.showToast(activity, R.string.invite_code_error);
				activity.inviteCodeET.setTextColor(Color.RED);
			}
		}
	}
}
