/*
 * Handles the sign-auth picture request made for an H5 page name. Loading shows on start and
 * closes on every outcome; a bad connection or failure only closes it. On success with successful
 * equal to 1, the card data is stored in IdentityAuthManager and the identity auth screen opens
 * for that page name. Otherwise loadGetWechatSign is called with the same name.
 */
package com.rallevel.alrozo.other.webview;

import com.google.gson.i;
import com.rallevel.alrozo.other.api.identity.SignAuthPic;
import com.rallevel.alrozo.other.api.identity.SignCardAuthData;
import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class CommonWebViewActivity$3 extends ResponseHandler {
    private final String h5PageName;
    final CommonWebViewActivity activity;

    CommonWebViewActivity$3(CommonWebViewActivity activity, String h5PageName) {
        this.activity = activity;
        this.h5PageName = h5PageName;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.activity.closeLoading();
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.activity.closeLoading();
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoading("正在加载...");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.closeLoading();
        SignAuthPic signAuthPic = new i().a(String.valueOf(obj), SignAuthPic.class);
        // Both a null result and a flag other than 1 call loadGetWechatSign. Only a non-null
        // result also toasts its message.
        if (signAuthPic == null || signAuthPic.getSuccessful() != 1) {
            this.activity.loadGetWechatSign(this.h5PageName);
            if (signAuthPic != null) {
                ToastUtils.showToast(this.activity, signAuthPic.getMessage());
                return;
            }
            return;
        }
        SignCardAuthData signCardAuthData = signAuthPic.getData();
        // The auth screen opens even when data is null. In that case this call leaves the data
        // stored in IdentityAuthManager untouched.
        if (signCardAuthData != null) {
            IdentityAuthManager.setSignAuthPicData(signCardAuthData);
        }
        IntentUtils.showIdentityAuthActiivty(this.activity, this.h5PageName);
    }
}
