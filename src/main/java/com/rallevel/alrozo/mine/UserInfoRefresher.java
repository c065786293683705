/*
 * Applies a UserCenterInfo snapshot to MineNewFragment's name, id card and avatar when run.
 */
package com.rallevel.alrozo.mine;

import com.rallevel.alrozo.other.api.user.UserCenterInfo;

class UserInfoRefresher implements Runnable {
	final MineUserInfoObserver observer;
	private final UserCenterInfo userInfo;

	UserInfoRefresher(MineUserInfoObserver value, UserCenterInfo val) {
		this.observer = value;
		this.userInfo = val;
	}

	@Override
	public void run() {
		// The info is captured at posting time; null clears the name and id card but keeps the
		// current avatar.
		if (userInfo != null) {
			// 设置用户名
			String userName = userInfo.getName();
			this.observer.fragment.setUserName(userName);

			String certNo = userInfo.getIdcard();
			this.observer.fragment.setIdcardText(certNo);

			// An empty avatar URL leaves the old image.
			String url = userInfo.getUrl();
			this.observer.fragment.refreshUserIcon(url);

		} else {
			// 用户名
			this.observer.fragment.setUserName("");
			this.observer.fragment.setIdcardText("");
		}
	}
}
