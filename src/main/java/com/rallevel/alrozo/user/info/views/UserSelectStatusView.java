/*
 * Three-way picker for user type: student, salary or boss. The layout is inflated into this
 * LinearLayout in onFinishInflate, and then the three icons forward their clicks here. A click on
 * an unselected icon updates status and shows only that option's check mark. It turns that label
 * black and the others gray, then tells the delegate. setTempStatus reuses the same click path, so
 * it obeys the clickable flag and the no-change rule.
 */
package com.rallevel.alrozo.user.info.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;

public class UserSelectStatusView extends LinearLayout implements View.OnClickListener {
	
	private Context context;
	
	/**
	 * When false, onClick ignores both real taps and setTempStatus calls.
	 */
	private boolean clickable = true;
	
	/**
	 * Starts as SALARY without any matching visuals being set here, so selecting SALARY first does
	 * nothing and the delegate hears nothing.
	 */
	private UserStatus status = UserStatus.SALARY;
	
	private UserStatusDelegate delegate;
	
	private ImageView studentIcon;
	private ImageView studentCheck;

	private ImageView salaryIcon;
	private ImageView salaryCheck;
	
	private ImageView bossIcon;
	private ImageView bossCheck;
	
	private TextView studentLabel;
	private TextView salaryLabel;
	private TextView bossLabel;
	
	public UserSelectStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * 初始化航道选择控件
	 */
	private void initViews() {
		studentIcon = (ImageView) findViewById(R.id.user_select_student_icon);
		studentIcon.setOnClickListener(this);
		studentCheck = (ImageView) findViewById(R.id.user_select_student_check_icon);
		salaryIcon = (ImageView) findViewById(R.id.user_select_salary_icon);
		salaryIcon.setOnClickListener(this);
		salaryCheck = (ImageView) findViewById(R.id.user_select_salary_check_icon);
		bossIcon = (ImageView) findViewById(R.id.user_select_boss_icon);
		bossIcon.setOnClickListener(this);
		bossCheck = (ImageView) findViewById(R.id.user_select_boss_check_icon);
		studentLabel = (TextView) findViewById(R.id.user_select_student);
		salaryLabel = (TextView) findViewById(R.id.user_select_salary);
		bossLabel = (TextView) findViewById(R.id.user_select_boss);
		// Overrides whatever text the layout gives the boss label.
		bossLabel.setText("企业主");
	}
	
	public boolean canClick() {
		return clickable;
	}
	
	/**
	 * Public so a caller can push the current status to the delegate without a click. Does nothing
	 * when no delegate is set.
	 */
	public void notifyStatusChanged(){
		if(null != delegate) {
			delegate.onStatusChanged(status);
		}
	}
	
	@Override
	public void onClick(View v) {
		if(!canClick())
			return;
		if(v == studentIcon) {
			// Clicking the chosen option again returns early: no redraw and no delegate call.
			if(status == UserStatus.STUDENT)
				return;
			status = UserStatus.STUDENT;
			studentCheck.setVisibility(View.VISIBLE);
			salaryCheck.setVisibility(View.GONE);
			bossCheck.setVisibility(View.GONE);
			studentLabel.setTextColor(getResources().getColor(android.R.color.black));
			salaryLabel.setTextColor(getResources().getColor(R.color.text_gray_translucent));
			bossLabel.setTextColor(getResources().getColor(R.color.text_gray_translucent));
			notifyStatusChanged();
		} else if(v == salaryIcon) {
			if(status == UserStatus.SALARY)
				return;
			status = UserStatus.SALARY;
			studentCheck.setVisibility(View.GONE);
			salaryCheck.setVisibility(View.VISIBLE);
			bossCheck.setVisibility(View.GONE);
			studentLabel.setTextColor(getResources().getColor(R.color.text_gray_translucent));
			salaryLabel.setTextColor(getResources().getColor(android.R.color.black));
			bossLabel.setTextColor(getResources().getColor(R.color.text_gray_translucent));
			notifyStatusChanged();
		} else if(v == bossIcon) {
			if(status == UserStatus.BOSS)
				return;
			status = UserStatus.BOSS;
			studentCheck.setVisibility(View.GONE);
			salaryCheck.setVisibility(View.GONE);
			bossCheck.setVisibility(View.VISIBLE);
			studentLabel.setTextColor(getResources().getColor(R.color.text_gray_translucent));
			salaryLabel.setTextColor(getResources().getColor(R.color.text_gray_translucent));
			bossLabel.setTextColor(getResources().getColor(android.R.color.black));
			notifyStatusChanged();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// attachToRoot true places the inflated children inside this view, so findViewById in
		// initViews can reach them.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_user_info_union_select_status, this, true);
		initViews();
	}

	public void setClick(boolean clickable) {
		this.clickable = clickable;
	}

	public void setDelegate(UserStatusDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * Example: with status SALARY, setTempStatus(BOSS) shows the boss check and sends BOSS to the
	 * delegate, while setTempStatus(SALARY) does nothing. A null argument throws on s.equals.
	 */
	public void setTempStatus(UserStatus s) {
		if(s.equals(UserStatus.SALARY)) {
			onClick(salaryIcon);
		} else if (s.equals(UserStatus.STUDENT)) {
			onClick(studentIcon);
		} else if (s.equals(UserStatus.BOSS)) {
			onClick(bossIcon);
		}
	}

	/**
	 * 用户类型枚举类
	 */
	public enum UserStatus {
		/**
		 * These codes are the strings sent as customer type, as StudentInfoView does with STUDENT.
		 */
		STUDENT("0"), 
		SALARY("1"), 
		BOSS("2");
		
		private String code;
		
		UserStatus(String code){
			this.code = code;
		}
		
		public String getUserStatus(){
			return this.code;
		}
	}

}
