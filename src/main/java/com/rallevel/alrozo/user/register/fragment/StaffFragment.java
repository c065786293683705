/*
 * Registration form for an employee: it asks for company name, position and email. onSubmit checks
 * them in that order, shows one toast for the first failure, and on success sends a request with
 * customer type "1" through submitRegistration.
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
 * 衰仔
 */
public class StaffFragment extends BaseStatusFragment{

	
	
	private StaffFocusListener focusListener;
	

	public StaffFragment() {
		// A single listener is made per fragment instance and reused on every submit.
		focusListener = new StaffFocusListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	String vocation;

	@Override
	protected void setupInputHints() {
		setNameHint("公司名称");
		setSecondHint("职位");
		setThirdHint("公司邮箱/常用邮箱");
		
		
	}

	private String companyName;

	@Override
	protected void onSubmit() {
		companyName = nameInput.getText().toString().trim();
		vocation = secondInput.getText().toString().trim();
		// Attached only when submit is tapped, so focus changes before the first submit are not
		// seen by this listener.
		secondInput.setOnFocusChangeListener(focusListener );
		email = thirdInput.getText().toString().trim();
		if (TextUtils.isEmpty(companyName)||!MatchUtils.isRightCompanyName(companyName)){
			
			ToastUtils.showToast(getActivity(), "请填写正确的公司名称");
		}else if (TextUtils.isEmpty(vocation)
				|| !MatchUtils.strIsRight(vocation,"[\u4e00-\u9fa50-9：:（）().&，,/-]{2,}" )) {
			ToastUtils.showToast(getActivity(), "请填写正确的职位名称");
		} else if (TextUtils.isEmpty(email)
				|| !MatchUtils.isEmialRight(email)) {
			ToastUtils.showToast(getActivity(), R.string.error_emial_hint);
		} else {
			RegistThreeRequest request = new RegistThreeRequest();
			request.setCompanyName(companyName);
			request.setVocation(vocation);
			// The request carries companyName and vocation; enterprise and school fields are left
			// unset.
			request.setCustomerType("1");
			request.setEmail(email);
			submitRegistration(request);
		}
	}

	private String email;

}
