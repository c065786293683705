/*
 * Handles an image upload response. Loading shows on start and closes on every outcome, and a bad
 * connection or failure toasts the network-error string. Success needs JSON with successful equal
 * to 1 and a data object holding imageUrl. The upload then shows a success toast and passes the
 * URL to the static loadProofOfEarnJs.
 */
package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommonWebViewActivity$10 extends ResponseHandler {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$10(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, R.string.net_not_connected);
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.activity.closeLoading();
        ToastUtils.showToast(this.activity, R.string.net_not_connected);
    }

    public void onStart() {
        super.onStart();
        this.activity.showLoading("正在上传...");
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.closeLoading();
        // String.valueOf turns a null body into the text "null", so this check catches only an
        // empty body. "null" then fails in the JSONObject constructor and ends in the catch.
        if (TextUtils.isEmpty(String.valueOf(obj))) {
            ToastUtils.showToast(this.activity, R.string.net_not_connected);
            return;
        }
        try {
            JSONObject mainObj = new JSONObject(String.valueOf(obj));
            int successful = mainObj.optInt("successful");
            JSONObject dataObj = mainObj.optJSONObject("data");
            // optInt gives 0 when successful is absent, so a missing flag counts as failure and
            // the server's errorDescription is toasted. That text is empty when the key is
            // missing.
            if (successful != 1 || dataObj == null || !dataObj.has("imageUrl")) {
                ToastUtils.showToast(this.activity, mainObj.optString("errorDescription"));
            } else {
                ToastUtils.showToast(this.activity, "图片上传成功");
                CommonWebViewActivity.loadProofOfEarnJs(dataObj.optString("imageUrl"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
