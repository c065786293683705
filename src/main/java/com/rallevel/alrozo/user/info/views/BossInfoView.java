/*
 * Specialises the shared user-info form for a business owner. setBossHint relabels the three
 * inputs as enterprise name, registration number and email, and validateInputs checks them plus
 * the address. submitBossInfo builds a StartLineRequest and submits it under UserStatus.BOSS. Each
 * constructor attaches the focus listeners after the base constructor has found the inputs.
 * Submitting runs no validation itself; validateInputs is a separate call.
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

public class BossInfoView extends BaseUserInfoView{

	public BossInfoView(Context context) {
		super(context);
		bindFocusListeners();
	}

	public BossInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindFocusListeners();
	}

	public BossInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bindFocusListeners();
	}
	
	/**
	 * Builds the request from trimmed inputs. A blank address falls back to
	 * AlrozoApp.getCurrentLocationInfo().
	 */
	public void submitBossInfo(String customerName,String idcard){
		StartLineRequest request = new StartLineRequest();
		// Unlike the salary form, no customer type is set on the request here; the status goes
		// only to submitRequest.
		request.setName(customerName);
		request.setIdcard(idcard);
		request.setEnterpriseName(primaryInput.getText().toString().trim());
		request.setRegeditNum(secondaryInput.getText().toString().trim());
		request.setEmail(emailInput.getText().toString().trim());
		if (TextUtils.isEmpty(addressText.getText().toString().trim())) {
			request.setAddress(AlrozoApp.getCurrentLocationInfo());
		}else {
			request.setAddress(addressText.getText().toString().trim());
		}
		
		super.submitRequest(request, UserStatus.BOSS);
		
	}

	public boolean validateInputs() {
		// The && chain stops at the first failing check, so at most one toast shows per call, in
		// the order enterprise name, registration number, email, address.
		return  validateEnterpriseName() && validateRegeditNum() && validateEmail() && validateAddress();
	}

	/**
	 * An empty value only shows a toast. A value MatchUtils rejects also turns the text red,
	 * deselects the input and clears its focus. The next two checks follow the same pattern.
	 */
	private boolean validateEnterpriseName(){
		String enterpriseName = primaryInput.getText().toString().trim();
		if (TextUtils.isEmpty(enterpriseName)) {
			ToastUtils.showToast(context, "请输入企业名");
			return false;
		}else if (!MatchUtils.isRightCompanyName(enterpriseName)) {
			ToastUtils.showToast(context, "企业不是酱紫的，要准确填写哦");
			primaryInput.setTextColor(Color.RED);
			primaryInput.setSelected(false);
			primaryInput.clearFocus();
			return false;
		}
		return true;
	}
	private boolean validateRegeditNum(){
		String registrationNumber = secondaryInput.getText().toString().trim();
		if (TextUtils.isEmpty(registrationNumber)) {
			ToastUtils.showToast(context, "请输入公司注册号");
			return false;
		}else if (!MatchUtils.isRightNumber(registrationNumber)) {
			ToastUtils.showToast(context, "公司注册号不是酱紫的，要准确填写哦");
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
			ToastUtils.showToast(context, "常用邮箱不是酱紫的，要准确填写哦");
			emailInput.setTextColor(Color.RED);
			emailInput.setSelected(false);
			emailInput.clearFocus();
			return false;
		}
		return true;
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void setAddressText(String address) {
		// Stores the value even when it is empty, while the base method ignores empty text for the
		// display.
		this.address = address;
		super.setAddressText(address);
	}

	protected void bindFocusListeners() {
		primaryInput.setOnFocusChangeListener(new BossCompanyNameFocusListener(
                this));

        secondaryInput.setOnFocusChangeListener(new BossRegistrationNumberFocusListener(
                this));

        emailInput.setOnFocusChangeListener(new BossEmailFocusListener(this));
		
	}

	@Override
	public void setLocationChangeListener(
			LocationChangeListener locationChangeListener) {
		super.setLocationChangeListener(locationChangeListener);
	}
	
	/**
	 * Labels and hints change only when this is called; the constructors leave the shared layout's
	 * own text in place.
	 */
	public void setBossHint(){
		primaryInput.setHint("请输入企业名称");
		secondaryInput.setHint("请输入公司注册号");
		emailInput.setHint("请输入常用邮箱");
		primaryLabel.setText("企业名称");
		secondaryLabel.setText("公司注册号");
		emailLabel.setText("常用邮箱");
	}

}
