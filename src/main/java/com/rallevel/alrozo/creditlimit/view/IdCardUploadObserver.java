/*
 * Finishes an ID card upload for a CommonView: closes the dialog, reloads the user info for the
 * current customer, then reports the view's clickAuthType through its idCardCallback.
 */
package com.rallevel.alrozo.creditlimit.view;

import android.text.TextUtils;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager.UserUploadIdObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

class IdCardUploadObserver implements UserUploadIdObserver {
    final CommonView view;

    IdCardUploadObserver(CommonView view) {
        this.view = view;
    }

    @Override
    public void handle() {
        // Without a handler or a clicked type there is nothing to report, so the dialog stays
        // open.
        if (view.authClickHandler == null
                || TextUtils.isEmpty(view.clickAuthType)) {
            return;
        }
        DialogUtils.closeDialog();

        AccountManager
                .loadUserInfo(AccountManager.getCustomerId(),null);

        view.idCardCallback.onIdCardResult(view.clickAuthType);
    }
}
