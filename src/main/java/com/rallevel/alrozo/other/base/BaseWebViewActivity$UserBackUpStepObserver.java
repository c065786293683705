package com.rallevel.alrozo.other.base;

/**
 * Fired once on a back step after someone_info.html or support_reward.html has set isSomeOne.
 */
public interface BaseWebViewActivity$UserBackUpStepObserver {
	void handle();
}
