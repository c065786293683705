package com.rallevel.alrozo.wescore.peep;

import android.view.View;

import com.rallevel.alrozo.other.manager.TouKuiManager.GetContctAuthorService;
import com.rallevel.alrozo.other.utils.DialogUtils;

/**
 *
 * description:获取授权状态处理类
 */
class ContactAuthHandler implements GetContctAuthorService {
	private final View view;
	final PeepActivity activity;

	ContactAuthHandler(PeepActivity activity,View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void handle(boolean isOpened) {
		// The view is only forwarded to the peep dialog; when access is off, a one-button dialog
		// leads to the address book screen instead.
		if (isOpened) {
			activity.showPeepDialog(view);
		} else {
			// 未开启
			DialogUtils dialogUtil = new DialogUtils();
			dialogUtil.showToukuitBtnDialog(activity, new AddressBookOpenObserver(this));
		}
	}
}
