package com.rallevel.alrozo.user.register.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * Checks the registration number in BossFragment's second input when that field loses focus,
 * with the pattern of the submit check (letters and digits only).
 */
class OnFocusChangeListenerImp implements View.OnFocusChangeListener {
	final BossFragment fragment;

	OnFocusChangeListenerImp(BossFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Regaining focus turns the text black again, clearing the red left by a failed check.
		if (hasFocus) {
			fragment.secondInput.setTextColor(Color.BLACK);
		} else {
			String number = fragment.secondInput.getText().toString().trim();
			// Blank input is left for submit to report.
			if (!TextUtils.isEmpty(number) && !MatchUtils.strIsRight(number, "^[A-Za-z0-9]+$")) {
				ToastUtils.showToast(fragment.getActivity(), "公司注册号不是酱紫的，要准确填写哦");
				fragment.secondInput.setTextColor(Color.RED);
				fragment.secondInput.setSelected(false);
				fragment.secondInput.clearFocus();
			}
		}
	}
}
