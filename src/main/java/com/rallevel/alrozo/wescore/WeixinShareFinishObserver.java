/*
 * When a WeixinShareObserver notification arrives for a share started from the score screen,
 * finishes the share flow through ShareManager.shareFinishAction with the mybonus_detail string.
 * Shares from other origins are ignored.
 */
package com.rallevel.alrozo.wescore;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoObserver.WeixinShareObserver;

/**
 * 完成微信分享
 *
 */
class WeixinShareFinishObserver implements WeixinShareObserver{

    final WeScoreNewFragment fragment;
	
	WeixinShareFinishObserver(WeScoreNewFragment WeScoreNewFragment){
		this.fragment = WeScoreNewFragment;
	}

	@Override
	public void handle(ShareWhere shareWhere) {
		if(shareWhere == ShareWhere.Form_we_score){
			ShareManager.shareFinishAction(fragment.getActivity(), fragment.getString(R.string.mybonus_detail));
		}
	}
}
