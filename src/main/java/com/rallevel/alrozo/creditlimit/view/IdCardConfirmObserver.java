/*
 * Takes the name confirmed in a dialog, stores it as the view's authTypeName and sends an ID card
 * upload request with that view's context and authClickHandler.
 */
package com.rallevel.alrozo.creditlimit.view;

import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.utils.DialogUtils.UserConfirmObserver;

class IdCardConfirmObserver implements UserConfirmObserver {
    final CommonView view;

    IdCardConfirmObserver(CommonView view) {
        this.view = view;
    }

    @Override
    public void handle(String userName) {
        view.authTypeName = userName;

        IdentityAuthManager.uploadIdCardReq(userName, view.context, view.authClickHandler);
    }
}
