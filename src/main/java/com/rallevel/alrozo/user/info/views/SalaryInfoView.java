/*
 * Specialises the shared user-info form for a salaried user. setSalaryHint relabels the inputs as
 * company name, position and email, and validateInputs checks them plus the address.
 * submitSalaryInfo builds a StartLineRequest and submits it under UserStatus.SALARY. The focus
 * listeners are attached in every constructor once the base constructor has found the inputs.
 * Submitting does not validate; validateInputs is a separate call.
 */
package com.rallevel.alrozo.user.info.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.user.info.views.UserSelectStatusView.UserStatus;

public class SalaryInfoView extends BaseUserInfoView{

	public SalaryInfoView(Context context) {
		super(context);
		bindFocusListeners();
	}

	public SalaryInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindFocusListeners();
	}

	public SalaryInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bindFocusListeners();
	}
	/**
	 * Builds the request from trimmed inputs and also sets the customer type from
	 * UserStatus.SALARY. A blank address falls back to AlrozoApp.getCurrentLocationInfo().
	 */
	public void submitSalaryInfo(String customerName, String idcard) {
		StartLineRequest request = new StartLineRequest();
		request.setName(customerName);
		request.setIdcard(idcard);
		// The customer type comes from the SALARY status value, in addition to the status passed
		// to submitRequest.
		request.setCustomerType(UserStatus.SALARY.getUserStatus());
		request.setCompanyName(primaryInput.getText().toString().trim());
		request.setVocation(secondaryInput.getText().toString().trim());
		request.setEmail(emailInput.getText().toString().trim());
		if (TextUtils.isEmpty(addressText.getText().toString().trim())) {
			request.setAddress(AlrozoApp.getCurrentLocationInfo());
		}else {
			request.setAddress(addressText.getText().toString().trim());
		}
		
		super.submitRequest(request, UserStatus.SALARY);
	}

	public boolean validateInputs() {
		// Checks run in the order company name, position, email, address and stop at the first
		// failure, so at most one toast shows.
		return validateCompanyName() && validatePosition() && validateEmail() && validateAddress();
	}
	/**
	 * Empty input only shows a toast; rejected input also turns red and loses selection and focus.
	 * validatePosition and validateEmail follow the same pattern, with the position checked by
	 * MatchUtils.isVolid_School.
	 */
	private boolean validateCompanyName(){

		String companyName = primaryInput.getText().toString().trim();
		if (TextUtils.isEmpty(companyName)) {
			ToastUtils.showToast(context, "请输入公司名称");
			return false;
		}else if (!MatchUtils.isVolid_Salary(companyName)) {
			ToastUtils.showToast(context, "公司名称不是酱紫的，要准确填写哦");
			primaryInput.setTextColor(Color.RED);
			primaryInput.setSelected(false);
			primaryInput.clearFocus();
			return false;
		}
		return true;
	}
	private boolean validatePosition(){

		String position = secondaryInput.getText().toString().trim();
		if (TextUtils.isEmpty(position)) {
			ToastUtils.showToast(context, "请输入职位");
			return false;
		}else if (!MatchUtils.isVolid_School(position)) {
			ToastUtils.showToast(context, "职位不是酱紫的，要准确填写哦");
			secondaryInput.setTextColor(Color.RED);
			secondaryInput.setSelected(false);
			secondaryInput.clearFocus();
			return false;
		}
		return true;
	}
	private boolean validateEmail(){

		String email = emailInput.getText().toString().trim();
		if (TextUtils.isEmpty(email)) {
			ToastUtils.showToast(context, "请输入常用邮箱");
			return false;
		}else if (!MatchUtils.isEmialRight(email)) {
			ToastUtils.showToast(context, "常用邮箱不是酱紫，要准确填写哦");
			emailInput.setTextColor(Color.RED);
			emailInput.setSelected(false);
			emailInput.clearFocus();
			return false;
		}
		return true;
	}
	/**
	 * Attaches one focus listener per input, each constructed with this view.
	 */
	protected void bindFocusListeners() {
		primaryInput.setOnFocusChangeListener(new SalaryCompanyNameFocusListener(
                this));

		secondaryInput.setOnFocusChangeListener(new SalaryPositionFocusListener(
                this));

		emailInput.setOnFocusChangeListener(new SalaryEmailFocusListener(this));
		
	}
	@Override
	public void setAddressText(String address) {
		// The address field takes the value even when it is empty, while the base method leaves
		// the display unchanged for empty text.
		this.address = address;
		super.setAddressText(address);
	}

	@Override
	public void setLocationChangeListener(
			LocationChangeListener locationChangeListener) {
		super.setLocationChangeListener(locationChangeListener);
	}
	/**
	 * Until this runs, the labels and hints are whatever the shared layout defines.
	 */
	public void setSalaryHint(){
		primaryInput.setHint("请输入公司名称");
		secondaryInput.setHint("请输入职位");
		emailInput.setHint("请输入常用邮箱");
		primaryLabel.setText("公司名称");
		secondaryLabel.setText("职位");
		emailLabel.setText("常用邮箱");
	}
}
