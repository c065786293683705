/*
 * Receives the pending-repayment count for HomeFragment, closes the loading dialog and shows the
 * count on the top view.
 */
package com.rallevel.alrozo.home.fragment;

import com.rallevel.alrozo.other.api.home.HomeModel.RepaymentNumCallBack;

/**
 * 加载待还款记录回调
 * 
 */
class RepaymentNumCallbackImpl implements RepaymentNumCallBack {
	
	final HomeFragment fragment;
	
	RepaymentNumCallbackImpl(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handle(int size) {
		// Also closes the dialog opened by the index query, whichever reply comes first.
		fragment.closeLoading();
		
		// Skipped while topView is unassigned, before initContentView has run.
		if (null != fragment.topView) {
			
			fragment.topView.setRepaymentMsgNum(size);
		}
	}

}
