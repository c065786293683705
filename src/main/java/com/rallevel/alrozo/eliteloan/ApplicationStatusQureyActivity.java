/*
 * Shows the application status query screen by setting a titled navigation bar and inflating a
 * fixed layout.
 */
package com.rallevel.alrozo.eliteloan;

import android.os.Bundle;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.base.BaseActivity;

/**
 * 申请状态查询页面
 */
public class ApplicationStatusQureyActivity extends BaseActivity {

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.common_application_status_qurey_bar);
        setNavigationTitle("申请状态查询");
	}

	/**
	 * No views are looked up or wired here.
	 */
	@Override
	public void initViews() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eliteloan_application_status_query);
	}
	
}
