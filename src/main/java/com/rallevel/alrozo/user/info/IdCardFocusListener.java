/*
 * Checks the ID card field on focus changes: entering it resets the text to black, leaving it
 * validates the text with the activity's isIdCardValid.
 */
package com.rallevel.alrozo.user.info;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * 身份证验证输入监听
 *
 */
class IdCardFocusListener implements View.OnFocusChangeListener {
	final CreditStartLineActivity activity;

	IdCardFocusListener(CreditStartLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 此处为得到焦点时的处理内容
			activity.idCardEditText.setTextColor(Color.BLACK);
		} else {
			// 此处为失去焦点时的处理内容
			String idcard = activity.idCardEditText.getText().toString().trim();
			// An empty field is left alone. Invalid text shows a toast and turns red, and focus is
			// cleared. The trimmed text decides emptiness, but the untrimmed text is validated.
			if (!TextUtils.isEmpty(idcard)) {
				if (!CreditStartLineActivity.isIdCardValid(
						activity.idCardEditText.getText().toString())) {
					ToastUtils.showToast(activity, "请输入正确的身份证号");
					activity.idCardEditText.setTextColor(Color.RED);
					activity.idCardEditText.clearFocus();

				}
			}
		}
	}
}
