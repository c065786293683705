/*
 * Checks the ID-card field of LoginActivity each time it gains or loses focus, reading and
 * recoloring the activity's package-visible idCardEdit. Losing focus validates the text and marks
 * bad input in red; gaining focus resets the color and records analytics and a log entry.
 */
package com.rallevel.alrozo.user.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.manager.AlrozoLogManager;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

class IdCardFocusListener implements View.OnFocusChangeListener {

	final LoginActivity activity;

	IdCardFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Blank text is skipped. IDCardValidate returns a non-empty warning for input it rejects,
		// so only then do the notice and red color appear. Any exception it throws is printed and
		// ignored.
		if (!hasFocus) {
			try {
				if (!StringUtil.isBlank(activity.idCardEdit.getText()
						.toString())) {
					if (!TextUtils.isEmpty(IDCardUtils
							.IDCardValidate(activity.idCardEdit.getText()
									.toString()))) {
						ToastUtils.showToast(activity, R.string.id_card_notice);
						activity.idCardEdit.setTextColor(Color.RED);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			TCAgent.onEvent(activity, "输入框", "登录-3-身份证号码");
			// Undoes the red set on focus loss, so the user edits in the normal color.
			activity.idCardEdit.setTextColor(Color.BLACK);
			String idCardValue = activity.idCardEdit.getText().toString()
					.trim();

			// A log entry is uploaded only when the trimmed field already holds text.
			if (!TextUtils.isEmpty(idCardValue)) {
				LogRequest logRequest = new LogRequest();
				logRequest.setName("登陆");
				logRequest.setOpName("输入框-身份证号码");
				logRequest.setOpType("3");

				AlrozoLogManager.uploadAppLog(logRequest);
			}
		}
	}
}
