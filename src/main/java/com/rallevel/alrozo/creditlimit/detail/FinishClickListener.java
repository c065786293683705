/*
 * Click handler that records a TCAgent button event for the quota detail screen and then closes
 * the activity it was given.
 */
package com.rallevel.alrozo.creditlimit.detail;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class FinishClickListener implements View.OnClickListener {

	final QuotaDetailActivity activity;

	FinishClickListener(QuotaDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TCAgent.onEvent(activity, "button", "额度详情-1-攒额度");
		activity.finish();
	}

}
