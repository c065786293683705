/*
 * Top-view callbacks for HomeNewFragment. A title tap refreshes the top item directly when cached
 * user info already holds an ID card; otherwise it starts an ID-card check whose result goes to
 * HomeNewIdCardObserver. A pull refresh reloads home data without the loading dialog.
 */
package com.rallevel.alrozo.home.fragment;

import android.text.TextUtils;

import com.rallevel.alrozo.home.views.HomeTopItemCallback;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.CheckIdCardManager;

class HomeNewTopItemCallbackImpl implements HomeTopItemCallback {

	final HomeNewFragment fragment;
	
	HomeNewTopItemCallbackImpl(HomeNewFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onTitleClick() {
		CommonBaseUserInfo commonBaseUserInfo = AccountManager.getCommonBaseUserInfo();
		// A null cached info and an empty ID card both fall through to the check below.
		if (null != commonBaseUserInfo && !TextUtils.isEmpty(commonBaseUserInfo.getIdcard())) {
			//更新首页的状态以及数据
			fragment.refreshTopItem();
		} else {
			CheckIdCardManager.checkIdCard(fragment.getActivity(), fragment.idCardObserver);
		}
	}

	@Override
	public void onRefresh() {
		//重新加载首页的数据
		fragment.loadHomePageData(false);
	}
	
}
