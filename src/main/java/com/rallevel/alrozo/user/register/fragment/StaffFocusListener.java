package com.rallevel.alrozo.user.register.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * Checks the job title in StaffFragment's second input when that field loses focus, with the
 * pattern of the submit check.
 */
class StaffFocusListener implements View.OnFocusChangeListener {
	final StaffFragment fragment;

	StaffFocusListener(StaffFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Regaining focus turns the text black again, clearing the red left by a failed check.
		if (hasFocus) {
			fragment.secondInput.setTextColor(Color.BLACK);
		} else {
			String vocation = fragment.secondInput.getText().toString().trim();
			// Blank input is left for submit to report.
			if (!TextUtils.isEmpty(vocation)
					&& !MatchUtils.strIsRight(vocation, "[\u4e00-\u9fa50-9：:（）().&，,/-]{2,}")) {
				ToastUtils.showToast(fragment.getActivity(), "请填写正确的职位名称");
				fragment.secondInput.setTextColor(Color.RED);
				fragment.secondInput.setSelected(false);
				fragment.secondInput.clearFocus();
			}
		}
	}
}
