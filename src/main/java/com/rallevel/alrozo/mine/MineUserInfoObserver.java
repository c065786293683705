/*
 * Receives AccountManager's user-info callback for MineNewFragment, reads the cached
 * UserCenterInfo and posts a UserInfoRefresher to apply it to the views.
 */
package com.rallevel.alrozo.mine;

import android.os.Handler;

import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AccountManager.UserInfoObserver;

class MineUserInfoObserver implements AccountManager.UserInfoObserver {
    final MineNewFragment fragment;
    
    MineUserInfoObserver(MineNewFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handle() {
        AccountManager.setCustomerId(AccountManager.getCustomerId());
        
        UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();
        // new Handler() binds to the callback thread's Looper; that thread must have one, or the
        // constructor throws.
        Handler handler = new Handler();
        handler.post(new UserInfoRefresher(this, userCenterInfo));
    }
}
