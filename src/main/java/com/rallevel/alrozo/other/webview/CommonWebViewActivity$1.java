/*
 * Handles a request that returns a person's name and id card number. A loading indicator shows on
 * start and closes on every outcome, and a bad connection or failure toasts the network-error
 * string. On success it copies name and idcard into the activity and posts a Runnable that starts
 * WECSDK with them.
 */
package com.rallevel.alrozo.other.webview;

import android.os.Handler;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommonWebViewActivity$1 extends ResponseHandler {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$1(CommonWebViewActivity activity) {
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
            // The flow continues only when successful is the string "1" and a data object is
            // present. Any other response ends quietly, with no toast.
            if (jObj != null && "1".equals(jObj.optString("successful"))) {
                JSONObject jData = jObj.optJSONObject("data");
                if (jData != null) {
                    this.activity.name = jData.optString("name");
                    this.activity.cardNumber = jData.optString("idcard");
                    // The fields are written before posting because the posted Runnable reads name
                    // and cardNumber from the activity when it runs. new Handler() binds to the
                    // Looper of the calling thread.
                    new Handler().post(new CommonWebViewActivity$1$1(this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
