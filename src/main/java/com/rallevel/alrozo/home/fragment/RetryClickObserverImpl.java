/*
 * Error-view retry for HomeFragment: each tap reloads home data with the loading dialog.
 */
package com.rallevel.alrozo.home.fragment;

import com.rallevel.alrozo.views.ViewClickObserver;

/**
 * 重新加载数据
 * 
 */
class RetryClickObserverImpl implements ViewClickObserver {
	
	final HomeFragment fragment;
	
	RetryClickObserverImpl(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onViewClick() {
		
		fragment.loadHomeData(true);
	}
	
	
}
