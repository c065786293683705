package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserBackUpPageObserver;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;
import com.rallevel.alrozo.utils.EntryUtil;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

/**
 * Tab切换
 *
 */
class CommonWebViewActivity$UserBackUpPageObserverImpl implements AlrozoObserver.UserBackUpPageObserver {
	final CommonWebViewActivity activity;

	CommonWebViewActivity$UserBackUpPageObserverImpl(CommonWebViewActivity ctx) {
		this.activity = ctx;
	}
	/*
	 * tab切换时，调用
	 */
	@Override
	public void upPageHandle(EntryUtil.EntranceMainPageTabType eType) {
		Logger.ee("startUrl================"+activity.startUrl);
		if (null != eType) {
			if (EntryUtil.EntranceMainPageTabType.EliteLoan == eType) {
				if(TextUtils.isEmpty(activity.startUrl)){
				}
			}
		}
	}
}
