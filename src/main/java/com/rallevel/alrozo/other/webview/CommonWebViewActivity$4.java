package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager$ShareWhere;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class CommonWebViewActivity$4 extends ResponseHandler {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$4(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.this$0.closeLoading();
        ToastUtils.showToast(this.this$0, this.this$0.getString(R.string.net_not_connected));
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.this$0.closeLoading();
        ToastUtils.showToast(this.this$0, this.this$0.getString(R.string.net_not_connected));
    }

    public void onStart() {
        super.onStart();
        this.this$0.showLoading("");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.this$0.closeLoading();
        try {
            JSONObject jObj = new JSONObject(String.valueOf(obj));
            if (jObj == null || !"1".equals(jObj.optString("successful"))) {
                ToastUtils.showToast(this.this$0, this.this$0.getString(R.string.net_not_connected));
            } else {
                JSONObject jData = jObj.optJSONObject("data");
                String share_url = jData.optString("share2_url_android");
                if (TextUtils.isEmpty(share_url)) {
                    share_url = jData.optString("share_url_android");
                }
                if (TextUtils.isEmpty(share_url)) {
                    ToastUtils.showToast(this.this$0, this.this$0.getString(R.string.net_not_connected));
                } else {
                    ShareManager.setRedWalletOnlineLink(share_url);
                    ShareManager.showSharePopWindow(this.this$0, 2131493320, ShareManager$ShareWhere.Form_Red_Wallet);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
