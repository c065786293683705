package com.rallevel.alrozo.wescore.peep;

import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoObserver.PopSinaInviteDialogObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

class SinaInviteObserver implements PopSinaInviteDialogObserver {
	
	final PeepActivity activity;
	
	SinaInviteObserver(PeepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle() {
		// The invite dialog opens only when the current share started from the peep screen, so
		// shares begun elsewhere don't show it here.
		if(ShareWhere.From_Peep == ShareManager.getShareWhere()){
			DialogUtils.showInviteDialog(activity, ShareType.Type_Sina.getShareType());
		}
	}

}
