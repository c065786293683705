package com.rallevel.alrozo.wescore.peep;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoObserver.WeixinShareObserver;

class PeepNewWeixinShareObserver implements WeixinShareObserver {
	
	final PeepNewActivity activity;
	
	PeepNewWeixinShareObserver(PeepNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(ShareWhere phase) {
		// The share finish action runs only for shares tagged From_Peep; other origins are ignored
		// by this observer.
		if(phase == ShareWhere.From_Peep){
			ShareManager.shareFinishAction(activity, activity.getString(R.string.wescore_share_call_back_string));
		}
	}
}
