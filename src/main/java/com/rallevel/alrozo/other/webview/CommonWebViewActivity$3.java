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
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$3(CommonWebViewActivity this$0, String h5PageName) {
        this.this$0 = this$0;
        this.h5PageName = h5PageName;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.this$0.closeLoading();
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.this$0.closeLoading();
    }

    public void onStart() {
        super.onStart();
        this.this$0.showLoading("正在加载...");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.this$0.closeLoading();
        SignAuthPic signAuthPic = new i().a(String.valueOf(obj), SignAuthPic.class);
        if (signAuthPic == null || signAuthPic.getSuccessful() != 1) {
            this.this$0.loadGetWechatSign(this.h5PageName);
            if (signAuthPic != null) {
                ToastUtils.showToast(this.this$0, signAuthPic.getMessage());
                return;
            }
            return;
        }
        SignCardAuthData signCardAuthData = signAuthPic.getData();
        if (signCardAuthData != null) {
            IdentityAuthManager.setSignAuthPicData(signCardAuthData);
        }
        IntentUtils.showIdentityAuthActiivty(this.this$0, this.h5PageName);
    }
}
