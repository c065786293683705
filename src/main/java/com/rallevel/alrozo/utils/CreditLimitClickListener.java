/*
 * Listens on the confirm button of CreditLimitHelper's no-credit dialog; a click tells
 * AlrozoAgent's user-selected-tab observers that the CreditLimit tab was chosen.
 */
package com.rallevel.alrozo.utils;

import android.view.View;

import com.rallevel.alrozo.other.observer.AlrozoAgent;

class CreditLimitClickListener implements View.OnClickListener {

	final CreditLimitHelper helper;
	
	CreditLimitClickListener(CreditLimitHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View view) {
		AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.CreditLimit);
	}
}
