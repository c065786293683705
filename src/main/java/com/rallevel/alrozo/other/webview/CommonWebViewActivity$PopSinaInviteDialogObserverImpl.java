package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoObserver.PopSinaInviteDialogObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * H5页面Dialog弹层分享实现接口类
 *
 */
class CommonWebViewActivity$PopSinaInviteDialogObserverImpl implements AlrozoObserver.PopSinaInviteDialogObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$PopSinaInviteDialogObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void handle() {
		// 若是分享好友赚收益进入，弹出分享
		if (ShareManager.getShareWhere() == ShareManager.ShareWhere.From_Friend_Bonuse) {
			DialogUtils.showInviteDialog(activity, ShareManager.ShareType.Type_Sina.getShareType());
		}
	}
}
