/*
 * Receives the identity-auth loading callback that setAuthenticate registers, and passes its load
 * type, with the owning activity and that activity's text field, to
 * IdentityAuthManager.byStatusFilter.
 */
package com.rallevel.alrozo.other.base;

import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager.IdentityEntryType;
import com.rallevel.alrozo.other.manager.IdentityAuthManager.LoadIdentityAuthInfoObserver;

/**
 * 身份认证信息加载状态通知接口实现
 */
class BaseWebViewActivity$LoadIdentityAuthInfoObserverImpl implements IdentityAuthManager.LoadIdentityAuthInfoObserver {

    final BaseWebViewActivity activity;

    BaseWebViewActivity$LoadIdentityAuthInfoObserverImpl(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(IdentityAuthManager.IdentityEntryType entryType, int loadType) {
        // The entry type argument plays no part here; filtering depends only on loadType and the
        // activity's text.
        IdentityAuthManager.byStatusFilter(activity, loadType, activity.text);
    }
}
