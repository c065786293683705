/*
 * Receives the ID-card check result for HomeNewFragment: with no card on record it opens the
 * credit start activity tagged as a home-top entry, otherwise it asks the fragment to refresh its
 * top item.
 */
package com.rallevel.alrozo.home.fragment;

import com.rallevel.alrozo.other.observer.AlrozoObserver.CheckIdCardExsitObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

/**
 * 检测身份证是否存在观察者
 */
class HomeNewIdCardObserver implements CheckIdCardExsitObserver {
	
	final HomeNewFragment fragment;
	
	HomeNewIdCardObserver(HomeNewFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handle(boolean state) {
		
		if (!state) {
			IntentUtils.showCreditStartLineActivity(fragment.getActivity(), "extra_home_top_entry");
		} else {
			//更新首页的状态以及数据
			fragment.refreshTopItem();
		}
	}

}
