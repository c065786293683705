package com.rallevel.alrozo.wescore.peep;

import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.observer.AlrozoObserver.PeepTencentObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

class TencentInviteObserver implements PeepTencentObserver {
	
	final PeepActivity activity;
	
	TencentInviteObserver(PeepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle() {
		// No share origin check here, unlike the Sina observer; the invite dialog opens on every
		// notification.
		DialogUtils.showInviteDialog(activity, ShareType.Type_Tencent.getShareType());
	}
}
