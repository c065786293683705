/*
 * Once identity-auth info loads, the status filter gets the next step and the item's context, cast
 * to Activity, so the item must sit in one; only a false result makes the menu item request
 * consumer entry.
 */
package com.rallevel.alrozo.home.views;

import android.app.Activity;

import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager.IdentityEntryType;
import com.rallevel.alrozo.other.manager.IdentityAuthManager.LoadIdentityAuthInfoObserver;

class IdentityAuthObserver implements LoadIdentityAuthInfoObserver {
    final HomeMenuItemView menuItem;

    IdentityAuthObserver(HomeMenuItemView menuItem) {
        this.menuItem=menuItem;
    }

    @Override
    public void handle(IdentityEntryType entryType, int nextStep) {
        //消费入口需要检查身份认证信息是否完整
        if (!IdentityAuthManager.byStatusFilter((Activity) menuItem.context, nextStep, "")) {
            menuItem.requestConsumeEnter();
        }
    }
}
