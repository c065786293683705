package com.rallevel.alrozo.home.fragment;

/**
 * 首页顶部观察者回调
 * 
 */
public interface HomeTopObserver {

	/**
	 * 刷新首页顶部
	 */
	void refresh();
	
}
