/*
 * Handles the WeChat share result by running the share-finish action with the share_finish string,
 * but only when the share came from the friend-bonus or red-wallet entry.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoObserver.WeixinShareObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 微信分享是否成功回调
 */
class CommonWebViewActivity$WeixinShareObserverImpl implements AlrozoObserver.WeixinShareObserver {
	final CommonWebViewActivity activity;
	CommonWebViewActivity$WeixinShareObserverImpl(CommonWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handle(ShareManager.ShareWhere where) {
		// Both known sources take the same action, and any other ShareWhere value, including null,
		// does nothing.
		if (where == ShareManager.ShareWhere.From_Friend_Bonuse) { // 来自好友
			ShareManager.shareFinishAction(activity, activity
					.getString(R.string.share_finish));
		} else if (where == ShareManager.ShareWhere.Form_Red_Wallet){
			ShareManager.shareFinishAction(activity,activity.getString(R.string.share_finish));
		}
	}
}
