/*
 * Registration form for an enterprise: it asks for enterprise name, registration number and email.
 * onSubmit validates them in that order, toasts the first error, and on success sends a request
 * with customer type "2" through submitRegistration.
 */
package com.rallevel.alrozo.user.register.fragment;

import android.graphics.Color;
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
 * 老板
 */
public class BossFragment extends BaseStatusFragment{
	private String registrationNumber;
    private String email;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    protected void setupInputHints() {
        setNameHint("企业名称");
        setSecondHint("公司注册号");
        setThirdHint("公司邮箱/常用邮箱");
    }
    
    private String companyName;

	/**
	 * Moves focus off the second input by making focusAnchor focusable in touch mode and giving it
	 * focus.
	 */
	private void clearSecondInputFocus() {
		secondInput.setSelected(false);
		secondInput.clearFocus();
		focusAnchor.setFocusable(true);
		focusAnchor.setFocusableInTouchMode(true);
		focusAnchor.requestFocus();
	}
    
    
    @Override
    protected void onSubmit() {
        clearSecondInputFocus();
        companyName = nameInput.getText().toString().trim();
        registrationNumber = secondInput.getText().toString().trim();
        email = thirdInput.getText().toString().trim();
        // A new listener is attached on every submit and replaces the previous one, because a view
        // keeps only one focus-change listener.
        secondInput.setOnFocusChangeListener(new OnFocusChangeListenerImp(this));
        if (TextUtils.isEmpty(companyName) || !MatchUtils.isRightCompanyName(companyName)) {
            ToastUtils.showToast(getActivity(), "请填写正确的企业名称");
        }
        else if (TextUtils.isEmpty(registrationNumber) || !MatchUtils.strIsRight(registrationNumber, "^[A-Za-z0-9]+$")) {
        	secondInput.setTextColor(Color.RED);
            ToastUtils.showToast(getActivity(), "公司注册号不是酱紫的，要准确填写哦");
        }
        else if (TextUtils.isEmpty(email) || !MatchUtils.isEmialRight(email)) {
            ToastUtils.showToast(getActivity(), R.string.error_emial_hint);
        } else {
            RegistThreeRequest request = new RegistThreeRequest();
            request.setEnteroriseName(companyName);
            request.setRegeditNum(registrationNumber);
            // Customer type "2" marks this form, next to "1" for StaffFragment and "0" for
            // StudentFragment.
            request.setCustomerType("2");
            request.setEmail(email);
            submitRegistration(request);
        }
    }

}
