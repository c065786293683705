package com.rallevel.alrozo.user.register.view;

import com.rallevel.alrozo.user.register.view.UserSelectStatusView.UserStatus;

/**
 * UserSelectStatusView calls this after a click changes the status; clicking the current status
 * does not.
 */
public interface UserStatusListener {

	void onStatusChanged(UserStatus status);
}
