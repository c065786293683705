/*
 * When an account binding for ShareType.Type_Tencent is reported, marks the score screen as the
 * share origin in DialogUtils and opens the matching invite dialog in the fragment's activity.
 */
package com.rallevel.alrozo.wescore;

import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserBindTencentObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

/**
 * 腾讯绑定成功的观察者
 */
class TencentBindObserver implements UserBindTencentObserver{

    final WeScoreNewFragment fragment;
	
	TencentBindObserver(WeScoreNewFragment wecoreFragment){
		this.fragment = wecoreFragment;
	}
	
	
	@Override
	public void handle(boolean result) {
		// 自定义扩展的弹窗
		DialogUtils.setShareWhere(ShareWhere.Form_we_score);
		DialogUtils.showInviteDialog(fragment.getActivity(), ShareType.Type_Tencent.getShareType());
	}

}
