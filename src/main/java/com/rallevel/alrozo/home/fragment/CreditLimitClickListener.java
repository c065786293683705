/*
 * Click listener for the credit-limit button of HomeNewFragment's no-credit dialog: it asks the
 * app-wide agent to notify tab observers so the main page switches to the credit-limit tab.
 */
package com.rallevel.alrozo.home.fragment;

import android.view.View;

import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.EntryUtil;

/**
 * 提示授权，立得额度
 * 
 */
class CreditLimitClickListener implements View.OnClickListener {

	final HomeNewFragment fragment;
	
	CreditLimitClickListener(HomeNewFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		//切换到立得额度页面
		AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.CreditLimit);
	}

}
