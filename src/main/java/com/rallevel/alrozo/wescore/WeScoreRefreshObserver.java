/*
 * On a refresh notification, asks the fragment to request the score index again with
 * wescoreIndexScoreReq(true, false).
 */
package com.rallevel.alrozo.wescore;

import com.rallevel.alrozo.other.observer.AlrozoObserver.RefreshWeScoreObserver;

/**
 * 刷新分数的观察者
 */
class WeScoreRefreshObserver implements RefreshWeScoreObserver{

    final WeScoreNewFragment fragment;
	
	WeScoreRefreshObserver(WeScoreNewFragment wecoreFragment){
		this.fragment = wecoreFragment;
	}
	
	@Override
	public void handle() {
		fragment.wescoreIndexScoreReq(true,false);
	}
}
