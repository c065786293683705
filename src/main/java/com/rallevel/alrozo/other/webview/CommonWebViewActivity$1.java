package com.rallevel.alrozo.other.webview;

import android.os.Handler;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommonWebViewActivity$1 extends ResponseHandler {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$1(CommonWebViewActivity this$0) {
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
            if (jObj != null && "1".equals(jObj.optString("successful"))) {
                JSONObject jData = jObj.optJSONObject("data");
                if (jData != null) {
                    this.this$0.name = jData.optString("name");
                    this.this$0.cardNumber = jData.optString("idcard");
                    new Handler().post(new CommonWebViewActivity$1$1(this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
