/*
 * Checks the name field on focus changes: gaining focus resets the text to black, and losing it
 * flags invalid names.
 */
package com.rallevel.alrozo.user.info;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * 姓名验证输入监听
 *
 */
class NameFocusListener implements View.OnFocusChangeListener {
	final CreditStartLineActivity activity;
	NameFocusListener(CreditStartLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 此处为得到焦点时的处理内容
            activity.nameEditText.setTextColor(Color.BLACK);
		} else {
			// 此处为失去焦点时的处理内容
			String realName = activity.nameEditText.getText().toString().trim();
            // The check uses trimmed text. An empty name is skipped without a toast. A
            // single-character name is rejected even when MatchUtils accepts it, which matches
            // checkNameValid's minimum of 2.
            if (!TextUtils.isEmpty(realName)
                    && (!MatchUtils.isNameRight(realName) || realName.length() == 1)) {
                ToastUtils.showToast(activity, "您是外星血统，没有地球人的名字？");
                activity.nameEditText.setTextColor(Color.RED);
                activity.nameEditText.clearFocus();

            }
		}
	}
}
