package com.rallevel.alrozo.other.webview;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.share.ShareContentEntity;

import org.json.JSONObject;

class CommonWebViewActivity$5 extends ResponseHandler {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$5(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.this$0.closeLoading();
        this.this$0.shareAction();
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.this$0.closeLoading();
        try {
            JSONObject jobj = new JSONObject(String.valueOf(obj));
            if (jobj.optInt("successful") == 1) {
                JSONObject jData = jobj.optJSONObject("data");
                this.this$0.shareContentEntity = new ShareContentEntity();
                this.this$0.shareContentEntity.setShareContent(jData.optString("cause"));
                this.this$0.shareContentEntity.setShareTitle("[闪银朋友帮]" + jData.optString("title"));
                this.this$0.shareContentEntity.setShareLink(AlrozoApp.getApiConfig().getApiCommonUrl() + "/reward_detail.html?debid=" + this.this$0.debId);
                String pic = this.this$0.getPic(jData);
                if (TextUtils.isEmpty(pic)) {
                    this.this$0.shareContentEntity.setShareBitmap(BitmapFactory.decodeResource(this.this$0.getResources(), 2130837856));
                    this.this$0.shareAction();
                } else {
                    this.this$0.createGetPicReq(pic);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.this$0.closeLoading();
        this.this$0.shareAction();
    }
}
