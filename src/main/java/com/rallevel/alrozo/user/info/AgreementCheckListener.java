/*
 * Reports each toggle of the agreement checkbox to the TCAgent analytics SDK as a 选择框 event, with
 * a label picked from the new checked state.
 */
package com.rallevel.alrozo.user.info;

import android.widget.CompoundButton;

import com.tendcloud.tenddata.TCAgent;

/**
 * 点击同意服务与隐私协议事件
 *
 */
class AgreementCheckListener implements
        CompoundButton.OnCheckedChangeListener {
	final CreditStartLineActivity activity;
	AgreementCheckListener(CreditStartLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The event is sent on every toggle and uses the activity's context field, which onCreate
		// assigns, so it must not fire before onCreate.
		if (!isChecked) {
			TCAgent.onEvent(activity.context, "选择框", "注册3-2-服务协议(1同意)");
		} else {
			TCAgent.onEvent(activity.context, "选择框", "注册3-2-服务协议(2不同意)");
		}
	}
}
