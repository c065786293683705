/*
 * Top-view callbacks for HomeFragment: title taps are ignored, and a refresh reloads home data
 * with the loading dialog.
 */
package com.rallevel.alrozo.home.fragment;

import com.rallevel.alrozo.home.views.HomeTopViewCallback;

class HomeTopItemCallbackImpl implements HomeTopViewCallback {

	final HomeFragment fragment;
	
	HomeTopItemCallbackImpl(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onTitleClick() {
		
	}

	@Override
	public void onRefresh() {
		fragment.loadHomeData(true);
	}
	
}
