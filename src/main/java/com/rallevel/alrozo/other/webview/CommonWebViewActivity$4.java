/*
 * Handles the request for a red wallet share link. Loading shows on start and closes on every
 * outcome. A bad connection, a failure, a successful value other than "1" or an empty link all
 * toast the network-error string. Otherwise the handler picks an Android share URL from data,
 * stores it with ShareManager.setRedWalletOnlineLink and opens the share pop-up for
 * Form_Red_Wallet.
 */
package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager$ShareWhere;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class CommonWebViewActivity$4 extends ResponseHandler {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$4(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoading("");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.closeLoading();
        try {
            JSONObject jObj = new JSONObject(String.valueOf(obj));
            if (jObj == null || !"1".equals(jObj.optString("successful"))) {
                ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
            } else {
                // A missing data object makes the next line throw. The catch prints the exception
                // and no toast is shown.
                JSONObject jData = jObj.optJSONObject("data");
                // share2_url_android is preferred, and share_url_android is used only when the
                // first is empty or absent, because optString returns an empty string for a
                // missing key. Example: {"share2_url_android":"","share_url_android":"x"} shares
                // x.
                String share_url = jData.optString("share2_url_android");
                if (TextUtils.isEmpty(share_url)) {
                    share_url = jData.optString("share_url_android");
                }
                if (TextUtils.isEmpty(share_url)) {
                    ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
                } else {
                    ShareManager.setRedWalletOnlineLink(share_url);
                    ShareManager.showSharePopWindow(this.activity, 2131493320, ShareManager$ShareWhere.Form_Red_Wallet);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
