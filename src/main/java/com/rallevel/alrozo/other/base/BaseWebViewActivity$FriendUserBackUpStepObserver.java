package com.rallevel.alrozo.other.base;

/**
 * Callback for a back step in the friend flow, registered through setFriendUserBackUpStepObserver.
 */
public interface BaseWebViewActivity$FriendUserBackUpStepObserver {
	void handleFriendBack();
}
