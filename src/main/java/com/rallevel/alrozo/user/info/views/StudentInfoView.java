/*
 * Student version of BaseUserInfoView. It wires focus listeners that check school, major and email
 * as the user leaves each field. It validates all fields again on demand and packs them into a
 * StartLineRequest tagged with the student customer type. Callers must run initViews before
 * submit, because submit itself checks nothing.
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

public class StudentInfoView extends BaseUserInfoView {

	
	public StudentInfoView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		bindFocusListeners();
	}


	public StudentInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindFocusListeners();
	}

	public StudentInfoView(Context context) {
		super(context);
		bindFocusListeners();
	}
	
	/**
	 * Reads the inputs held by the base class, so every constructor calls this only after
	 * super(...) has returned.
	 */
	protected void bindFocusListeners() {
		//给各个item绑定焦点事件监听器
		primaryInput.setOnFocusChangeListener(new StudentSchoolFocusListener(this));
		secondaryInput.setOnFocusChangeListener(new StudentMajorFocusListener(this));
		emailInput.setOnFocusChangeListener(new StudentEmailFocusListener(this)); 
	}

	@Override
	public void setAddressText(String address ){
		this.address = address;
		super.setAddressText(address);
	}
	
	/**
	 * Checks run in the order school, major, email, address, and && stops at the first failure, so
	 * at most one toast appears per call. For example, an empty school shows only the school
	 * prompt and returns false.
	 */
	public boolean initViews() {
		return isSchoolValid() && isMajorValid()
				&& isEmailValid() && validateAddress();
	}
	
	@Override
	public void setLocationChangeListener(
			LocationChangeListener locationChangeListener) {
		super.setLocationChangeListener(locationChangeListener);
	}
	
	/**
	 * Switches the shared labels and hints to their student meanings: school, major and email.
	 */
	public void setStudentHint(){
		primaryInput.setHint("请输入学校名称");
		secondaryInput.setHint("请输入专业");
		emailInput.setHint("请输入常用邮箱");
		
		primaryLabel.setText("学校名称");
		secondaryLabel.setText("专业");
		emailLabel.setText("常用邮箱");
	}
	
	/**
	 * Empty input only shows a prompt. Input that fails MatchUtils.isVolid_School is also turned
	 * red and unfocused, as StudentSchoolFocusListener does on blur.
	 */
	private boolean isSchoolValid(){
		String schoolName = primaryInput.getText().toString().trim();
		if (TextUtils.isEmpty(schoolName)) {
			ToastUtils.showToast(context, "请输入学校名称");
		} else if (!MatchUtils.isVolid_School(schoolName)) {
			ToastUtils.showToast(context, "学校名称不是酱紫的，要准确填写哦");
			primaryInput.setTextColor(Color.RED);
			primaryInput.setSelected(false);
			primaryInput.clearFocus();
		} else {
			return true;
		}
		return false;
	}
	
    /**
     * Major text is checked with the same MatchUtils.isVolid_School rule used for school names.
     */
    private boolean isMajorValid(){
    	String major = secondaryInput.getText().toString().trim();
		if (TextUtils.isEmpty(major)) {
			ToastUtils.showToast(context, "请输入专业");
		} else if (!MatchUtils.isVolid_School(major)) {
			ToastUtils.showToast(context, "专业不是酱紫的，要准确填写哦");
			secondaryInput.setTextColor(Color.RED);
			secondaryInput.setSelected(false);
			secondaryInput.clearFocus();
		} else {
			return true;
		}
		return false;
	}
    
    /**
     * Unlike the blur listener, an empty email fails here.
     */
    private boolean isEmailValid(){
    	String email = emailInput.getText().toString().trim();
		if (TextUtils.isEmpty(email)) {
			ToastUtils.showToast(context, "请输入邮箱");
		} else if (!MatchUtils.isEmialRight(email)) {
			ToastUtils.showToast(context, "常用邮箱不是酱紫的，要准确填写哦");
			emailInput.setTextColor(Color.RED);
			emailInput.setSelected(false);
			emailInput.clearFocus();
		} else {
			return true;
		}
		return false;
	}
    
	/**
	 * 学生档案额外处理
	 */
	public void submit(String name, String idcard) {
		StartLineRequest request = new StartLineRequest();
		request.setName(name);
		request.setIdcard(idcard);
		// Customer type is the enum code of STUDENT, "0".
		request.setCustomerType(UserStatus.STUDENT.getUserStatus());
		request.setSchoolName(primaryInput.getText().toString().trim());
		request.setMajorName(secondaryInput.getText().toString().trim());
		request.setEmail(emailInput.getText().toString().trim());
		// A blank address field falls back to AlrozoApp.getCurrentLocationInfo().
		if(TextUtils.isEmpty(addressText.getText().toString().trim())){
			request.setAddress(AlrozoApp.getCurrentLocationInfo());
		} else {
			request.setAddress(addressText.getText().toString().trim());
		}
		super.submitRequest(request, UserStatus.STUDENT);
	}

	

}
