/*
 * Registration form for a student: it asks for school, major and email, and sends a request with
 * customer type "0" once all three pass. The class declares View.OnClickListener again but does
 * not override onClick, so clicks are still handled by the base class.
 */
package com.rallevel.alrozo.user.register.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.register.RegistThreeRequest;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * 穷学生
 */
public class StudentFragment extends BaseStatusFragment implements
		View.OnClickListener {

	private String school;
	private String major;
	private String email;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void setupInputHints() {

		setNameHint("学校");
		setSecondHint("专业");
		setThirdHint("常用邮箱");
	}

	@Override
	protected void onSubmit() {
		school = nameInput.getText().toString().trim();
		major = secondInput.getText().toString().trim();
		email = thirdInput.getText().toString().trim();
		// School and major use the same pattern as StaffFragment's position: at least two Chinese
		// characters, digits or listed punctuation. "北京大学" passes, while "MIT" fails.
		if (TextUtils.isEmpty(school)
				|| !MatchUtils.strIsRight(school,
						"[\u4e00-\u9fa50-9：:（）().&，,/-]{2,}")) {
			ToastUtils.showToast(getActivity(), "请填写正确的学校名称");
		} else if (TextUtils.isEmpty(major)
				|| !MatchUtils.strIsRight(major,
						"[\u4e00-\u9fa50-9：:（）().&，,/-]{2,}")) {
			ToastUtils.showToast(getActivity(), "请填写正确的专业名称");
		} else if (TextUtils.isEmpty(email) || !MatchUtils.isEmialRight(email)) {
			ToastUtils.showToast(getActivity(), R.string.error_emial_hint);

		} else {
			// Only the school, major, type and email fields are set before submitRegistration adds
			// the device and location data.
			RegistThreeRequest request = new RegistThreeRequest();
			request.setSchoolName(school);
			request.setCustomerType("0");
			request.setMajorName(major);
			request.setEmail(email);
			submitRegistration(request);
		}
	}

}
