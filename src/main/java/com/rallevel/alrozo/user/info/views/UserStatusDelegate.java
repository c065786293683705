/*
 * Callback through which UserSelectStatusView reports a newly chosen user type.
 */
package com.rallevel.alrozo.user.info.views;

import com.rallevel.alrozo.user.info.views.UserSelectStatusView.UserStatus;

public interface UserStatusDelegate {
	
	/**
	 * 用户状态切换
	 * @param status 当前用户状态类型
	 */
	void onStatusChanged(UserStatus status);

}
