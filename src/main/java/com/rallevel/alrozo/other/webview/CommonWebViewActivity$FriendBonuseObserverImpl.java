package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.observer.AlrozoObserver.FriendBonuseObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * 分享好友获取收益实现接口类
 *
 */
class CommonWebViewActivity$FriendBonuseObserverImpl implements AlrozoObserver.FriendBonuseObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$FriendBonuseObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void handle() {
		ShareManager.setShareContentEnity(activity.shareContentEntity);
		DialogUtils.showInviteDialog(activity, ShareManager.ShareType.Type_Sina.getShareType());
	}
}
