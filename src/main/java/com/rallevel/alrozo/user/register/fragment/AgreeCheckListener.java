package com.rallevel.alrozo.user.register.fragment;

import android.widget.CompoundButton;

import com.tendcloud.tenddata.TCAgent;

/**
 * 点击同意服务与隐私协议事件
 *
 * Only logs an analytics event on each toggle; submitRegistration reads the checkbox itself.
 */
class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BaseStatusFragment fragment;

	AgreeCheckListener(BaseStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			TCAgent.onEvent(fragment.getActivity(), "选择框", "注册3-2-服务协议(1同意)");
		} else {
			TCAgent.onEvent(fragment.getActivity(), "选择框", "注册3-2-服务协议(2不同意)");
		}
	}
}
