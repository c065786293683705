/*
 * Receives the ID-card check result for HomeFragment: with no card on record it opens the credit
 * start activity tagged as a home-top entry, otherwise it switches to the credit-limit tab.
 */
package com.rallevel.alrozo.home.fragment;

import com.rallevel.alrozo.other.observer.AlrozoObserver.CheckIdCardExsitObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

/**
 * 检测身份证是否存在观察者
 * 
 */
class HomeFragmentIdCardObserver implements CheckIdCardExsitObserver {
	
	final HomeFragment fragment;
	
	HomeFragmentIdCardObserver(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handle(boolean state) {
		
		if (!state) {
			IntentUtils.showCreditStartLineActivity(fragment.getActivity(), "extra_home_top_entry");
		} else {
			
			fragment.openCreditLimitTab();
		}
	}

}
